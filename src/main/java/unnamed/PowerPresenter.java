package unnamed;

public interface PowerPresenter {

    /** The permission guide (tutorial videos, housekeepers) of the phone's manufacturer. */
    void getPowerInit(String manufacturer);
}
