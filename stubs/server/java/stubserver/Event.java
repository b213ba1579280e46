package stubserver;

/**
 * An exchangeable event of the seed data (EventBean's shape). diamonds and gold below 0 are what one
 * exchange costs, above 0 what it gives.
 */
public class Event {
    public int id;
    public String type;
    public String name;
    public int intimacy;
    public int gold;
    public int diamonds;
    public int stock_right;
    public int obligatory_right;
    public String img;
    public String explain;
    public int status;
    public String created_at;
    public String updated_at;
    public String tag;
    public int effective;
    public int rmb;
}
