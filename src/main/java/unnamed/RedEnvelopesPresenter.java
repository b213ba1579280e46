package unnamed;

public interface RedEnvelopesPresenter {

    /** The exchangeable events of that type (e.g. "用户给伴侣发红包"). */
    void getEvent(String type);
}
