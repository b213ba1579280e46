package unnamed;

public interface TooltipPresenter {
    /** The server's help text under that key. */
    void getTooltip(String key);
}
