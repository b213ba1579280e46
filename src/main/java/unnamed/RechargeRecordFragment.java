package unnamed;

/**
 * The bill screen's recharge records.
 */
public class RechargeRecordFragment extends BillRecordFragment {

    public RechargeRecordFragment() {
        super(1);
    }
}
