package unnamed;

/**
 * The bill screen's diamond records.
 */
public class DiamondRecordFragment extends BillRecordFragment {

    public DiamondRecordFragment() {
        super(2);
    }
}
