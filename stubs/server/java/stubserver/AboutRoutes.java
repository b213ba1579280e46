package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub server routes (stand-in for the app's server, see StubServer).
 * About page and account. /about/info answers AboutBean's shape: the about text and the latest
 * release, whose link is /about/apk on this server; /about/apk answers that release's APK (a file of
 * `size` MB made from its name). /user/logout ends the apiAuth's login; /user/cancellation deletes
 * the account and its alarms. /clock/batch {clocks: a JSON array of AlarmsEntity} keeps the sent alarms
 * as the user's (an alarm whose Cid the user has replaces it; the others get a new Cid) and answers
 * all the user's alarms.
 */
public class AboutRoutes {

    /** The "about" key of stub-data.json; size in MB. */
    public static class About {
        public String aboutCon;
        public int version_code;
        public String name;
        public String log;
        public int releaseType;
        public double size;
    }

    static void register(StubServer s) {
        s.route("/about/info", (state, params, apiAuth) -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("aboutCon", state.about.aboutCon);
            answer.put("version_code", state.about.version_code);
            answer.put("name", state.about.name);
            answer.put("log", state.about.log);
            answer.put("releaseType", state.about.releaseType);
            answer.put("size", state.about.size);
            answer.put("link", s.baseUrl() + "about/apk");
            return answer;
        });
        s.route("/about/apk", (state, params, apiAuth) -> {
            byte[] line = ("LivingClock " + state.about.name + "\n").getBytes(StandardCharsets.UTF_8);
            byte[] apk = new byte[Math.max(line.length, (int) (state.about.size * 1024 * 1024))];
            for (int i = 0; i < apk.length; i++) {
                apk[i] = line[i % line.length];
            }
            return apk;
        });
        s.route("/user/logout", (state, params, apiAuth) -> {
            state.requireUser(apiAuth).apiAuth = null;
            return "已退出登录";
        });
        s.route("/user/cancellation", (state, params, apiAuth) -> {
            StubState.User user = state.requireUser(apiAuth);
            state.users.remove(user);
            state.alarms.removeIf(a -> number(a.get("Uid")) == user.profile.id);
            return "已注销";
        });
        s.route("/clock/batch", (state, params, apiAuth) -> {
            StubState.User user = state.requireUser(apiAuth);
            List<Map<String, Object>> sent;
            try {
                sent = new Gson().fromJson(StubServer.str(params, "clocks"), new TypeToken<List<Map<String, Object>>>() {
                }.getType());
            } catch (JsonParseException e) {
                sent = null;
            }
            if (sent == null) {
                throw new StubServer.Fail(-2, "参数错误：clocks");
            }
            long nextCid = 1;
            for (Map<String, Object> alarm : state.alarms) {
                nextCid = Math.max(nextCid, number(alarm.get("Cid")) + 1);
            }
            for (Map<String, Object> alarm : sent) {
                alarm.put("Uid", user.profile.id);
                Map<String, Object> kept = mine(state, user, number(alarm.get("Cid")));
                if (kept != null) {
                    kept.putAll(alarm);
                } else {
                    alarm.put("Cid", nextCid++);
                    state.alarms.add(alarm);
                }
            }
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> alarm : state.alarms) {
                if (number(alarm.get("Uid")) == user.profile.id) {
                    answer.add(alarm);
                }
            }
            return answer;
        });
    }

    private static Map<String, Object> mine(StubState state, StubState.User user, long cid) {
        for (Map<String, Object> alarm : state.alarms) {
            if (number(alarm.get("Uid")) == user.profile.id && number(alarm.get("Cid")) == cid) {
                return alarm;
            }
        }
        return null;
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : -1;
    }
}
