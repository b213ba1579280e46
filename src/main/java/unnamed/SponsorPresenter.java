package unnamed;

public interface SponsorPresenter {

    /** The sponsor page's data for the signed-in user. */
    void getSponsorBase();

    /** Buys `round` rounds of the sponsor event of that tag. */
    void onExchange(String eventTag, int round);
}
