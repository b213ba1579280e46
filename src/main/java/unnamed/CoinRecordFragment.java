package unnamed;

/**
 * The bill screen's gold (coin) records.
 */
public class CoinRecordFragment extends BillRecordFragment {

    public CoinRecordFragment() {
        super(3);
    }
}
