package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub server routes (stand-in for the app's server, see StubServer).
 * The permission guide (PowerBean's shape): the tutorial videos and the phone housekeepers of the
 * manufacturer asked for (matched without case); a manufacturer with no entries of its own gets the
 * generic ones (vendor "").
 */
public class PowerRoutes {

    /** An entry of one manufacturer's guide ("" for the generic one). */
    public static class Entry {
        public String vendor;
    }

    /** One tutorial video (PowerBean.TeachingVideoListBean's shape). */
    public static class Tutorial extends Entry {
        public String brand;
        public String model;
        public String teachingVideoName;
        public String teachingVideoPath;
    }

    /** One housekeeper app (PowerBean.HousekeeperListBean's shape) and its vendor. */
    public static class Housekeeper extends Entry {
        public String housekeeperName;
        public String housekeeperImg;
        public String housekeeperPointsImg;
    }

    static void register(StubServer s) {
        s.route("/power/init", (state, params, apiAuth) -> {
            String manufacturer = StubServer.str(params, "manufacturer");
            String vendor = "";
            List<Entry> all = new ArrayList<>(state.tutorials);
            all.addAll(state.housekeepers);
            for (Entry e : all) {
                if (e.vendor.equalsIgnoreCase(manufacturer)) {
                    vendor = e.vendor;
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("teachingVideoList", of(state.tutorials, vendor));
            answer.put("housekeeperList", of(state.housekeepers, vendor));
            return answer;
        });
    }

    private static <T extends Entry> List<T> of(List<T> entries, String vendor) {
        List<T> list = new ArrayList<>();
        for (T e : entries) {
            if (e.vendor.equals(vendor)) {
                list.add(e);
            }
        }
        return list;
    }
}
