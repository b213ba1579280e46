package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub server routes (stand-in for the app's server, see StubServer).
 * Events and their exchange. /event/list answers the events of a type; /event/exchange applies an
 * event (by tag, or by id) `count` times to the user's balances and answers EventChangeBean's shape:
 * state 1 with the updated user, state -1 (nothing changed) when a balance can't pay, or state 0
 * (nothing changed) for a permission reward (权限奖励) the user was paid before. Each balance that
 * moves writes a bill record (diamond, coin; rmb as recharge).
 */
public class ExchangeRoutes {

    static void register(StubServer s) {
        s.route("/event/list", (state, params, apiAuth) -> {
            state.requireUser(apiAuth);
            String type = StubServer.str(params, "type");
            List<StubState.Event> list = new ArrayList<>();
            for (StubState.Event e : state.events) {
                if (e.type != null && e.type.equals(type)) {
                    list.add(e);
                }
            }
            return list;
        });
        s.route("/event/exchange", (state, params, apiAuth) -> {
            StubState.User user = state.requireUser(apiAuth);
            int count = params.containsKey("count") ? StubServer.integer(params, "count") : 1;
            if (count < 1) {
                throw new StubServer.Fail(-2, "参数错误：count");
            }
            return exchange(state, user, event(state, StubServer.str(params, "tag")), count);
        });
    }

    /** The event of that tag or id; Fail -2 when there is none. */
    public static StubState.Event event(StubState state, String tagOrId) {
        for (StubState.Event e : state.events) {
            if (e.tag != null && e.tag.equals(tagOrId) || String.valueOf(e.id).equals(tagOrId)) {
                return e;
            }
        }
        throw new StubServer.Fail(-2, "事件不存在");
    }

    /** Applies the event count times; EventChangeBean's shape. */
    public static Map<String, Object> exchange(StubState state, StubState.User user, StubState.Event event, int count) {
        StubState.Profile p = user.profile;
        Map<String, Object> answer = new LinkedHashMap<>();
        if (p.diamonds + event.diamonds * count < 0 || p.gold + event.gold * count < 0) {
            answer.put("state", -1);
        } else if ("权限奖励".equals(event.type) && !user.rewarded.add(event.tag)) {
            answer.put("state", 0);
        } else {
            p.diamonds += event.diamonds * count;
            p.gold += event.gold * count;
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            if (event.rmb != 0) {
                state.bills.add(bill(p.id, "recharge", event, count, time));
            }
            if (event.diamonds != 0) {
                state.bills.add(bill(p.id, "diamond", event, count, time));
            }
            if (event.gold != 0) {
                state.bills.add(bill(p.id, "coin", event, count, time));
            }
            answer.put("state", 1);
        }
        answer.put("userInfo", p);
        return answer;
    }

    private static StubState.Bill bill(long userId, String kind, StubState.Event event, int count, String time) {
        StubState.Bill b = new StubState.Bill();
        b.userId = userId;
        b.kind = kind;
        b.name = event.name;
        b.explain = event.explain;
        b.gold = event.gold * count;
        b.diamonds = event.diamonds * count;
        b.rmb = event.rmb * count;
        b.status = 1;
        b.effective = String.valueOf(event.effective);
        b.time = time;
        return b;
    }
}
