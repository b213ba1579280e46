package stubserver;

/**
 * One bill record (BillBean.ListDTO's shape) and the id of the user it belongs to.
 */
public class Bill {
    public long uid;
    public Integer gold;
    public Integer diamonds;
    public String name;
    public Integer rmb;
    public String explain;
    public Integer status;
    public String effective;
    public String time;
}
