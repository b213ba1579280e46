package unnamed;

public interface BillPresenter {

    /** One page (from 1) of the user's records: type 1 recharges, 2 diamonds, 3 gold. */
    void getBillList(int type, int page);
}
