package unnamed;

/**
 * The star sign of a birthday.
 */
public class ConstellationUtil {
    private static final ConstellationUtil instance = new ConstellationUtil();
    /** The day of each month (January first) on which the next sign begins. */
    private static final int[] START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    public static ConstellationUtil get() {
        return instance;
    }

    /** month 1–12 and day 1–31 as text, zero-padded or not ("03", "3"). */
    public String getConstellation(String month, String day) {
        int m = Integer.parseInt(month);
        int d = Integer.parseInt(day);
        return d < START_DAYS[m - 1] ? SIGNS[m - 1] : SIGNS[m];
    }
}
