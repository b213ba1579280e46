package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Exchanges: the signed-in user exchanges an event (by tag, or by id as text) n times (1 when absent).
 * The event's diamonds and gold, times n, move the user's balances and a bill record is written;
 * when a balance can't pay, nothing moves. The answer is EventChangeBean's shape: state 1 (done) or
 * -1 (the balance can't pay) and the user's profile as userInfo. An unknown event fails -24.
 */
public class ExchangeRoutes {

    static void register(StubServer s) {
        s.route("/event/exchange", (state, params, apiAuth) -> {
            StubState.User user = state.requireUser(apiAuth);
            int n = params.containsKey("n") ? StubServer.integer(params, "n") : 1;
            Event event = event(state, StubServer.str(params, "tag"));
            if (event == null || n < 1) {
                throw new StubServer.Fail(-24, "兑换失败");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            long diamonds = user.profile.diamonds + (long) event.diamonds * n;
            long gold = user.profile.gold + (long) event.gold * n;
            if (diamonds < 0 || gold < 0) {
                answer.put("state", -1);
            } else {
                user.profile.diamonds = (int) diamonds;
                user.profile.gold = (int) gold;
                state.bills.add(bill(user, event, n));
                answer.put("state", 1);
            }
            answer.put("userInfo", user.profile);
            return answer;
        });
    }

    /** The event of that tag (or id), or null. */
    public static Event event(StubState state, String tagOrId) {
        for (Event e : state.events) {
            if (e.tag != null && e.tag.equals(tagOrId) || String.valueOf(e.id).equals(tagOrId)) {
                return e;
            }
        }
        return null;
    }

    private static Bill bill(StubState.User user, Event event, int n) {
        Bill bill = new Bill();
        bill.uid = user.profile.id;
        bill.name = event.name;
        bill.diamonds = event.diamonds * n;
        bill.gold = event.gold * n;
        bill.rmb = event.rmb * n;
        bill.explain = event.explain;
        bill.status = 1;
        bill.effective = String.valueOf(event.effective);
        bill.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        return bill;
    }
}
