package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stub server routes (stand-in for the app's server, see StubServer).
 * Help texts and alarms: tooltip/get answers the text kept under a key (TooltipBean's shape);
 * clock/edit writes the fields the app sends onto the signed-in user's alarm of the same Cid and
 * answers the alarm (AlarmsEntity's shape).
 */
public class AlarmRoutes {

    static void register(StubServer s) {
        s.route("/tooltip/get", (state, params, apiAuth) -> {
            String content = state.tooltips.get(StubServer.str(params, "key"));
            if (content == null) {
                throw new StubServer.Fail(-2, "没有这条提示");
            }
            Map<String, Object> tooltip = new LinkedHashMap<>();
            tooltip.put("content", content);
            return tooltip;
        });
        s.route("/clock/edit", (state, params, apiAuth) -> {
            StubState.User user = state.requireUser(apiAuth);
            long cid = number(params.get("Cid"));
            for (Map<String, Object> alarm : state.alarms) {
                if (number(alarm.get("Uid")) == user.profile.id && number(alarm.get("Cid")) == cid) {
                    alarm.putAll(params);
                    alarm.put("Cid", cid);
                    alarm.put("Uid", user.profile.id);
                    return alarm;
                }
            }
            throw new StubServer.Fail(-2, "闹钟不存在");
        });
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : -1;
    }
}
