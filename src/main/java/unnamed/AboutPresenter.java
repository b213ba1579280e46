package unnamed;

public interface AboutPresenter {

    /** The about text and the latest release (version, APK link, size). */
    void getAbout();

    /** The exchangeable events of that type (e.g. "广告事件"). */
    void getEvent(String type);

    /** Sends the stored alarms (JSON) and gets the user's alarms back. */
    void batchClockInit(String json);

    void outLogin();

    /** Deletes the user's account. */
    void cancellation();

    /** Exchanges the event of that tag once. */
    void exchangeEvent(String tag);
}
