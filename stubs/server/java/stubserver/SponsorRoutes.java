package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub server routes (stand-in for the app's server, see StubServer).
 * The sponsor page. /sponsor/base answers SponsorBaseBean's shape computed from the user's bills of
 * the sponsor event: rounds bought times its stock_right is the sponsor count, the diamonds paid are
 * the diamonds spent, the grade is the highest one whose minimum count is reached; with the event and
 * the auxiliary list (by sort). /sponsor/exchange {tag, round} buys rounds of the sponsor event
 * through the general exchange (state 1 / -1); Fail -24 ("exchange failed") when the tag is not the
 * sponsor event, the event is closed (status not 1) or round is under 1. No login: Fail -14.
 */
public class SponsorRoutes {

    /** The "sponsor" key of stub-data.json. */
    public static class Sponsor {
        public String eventTag;
        public List<Grade> grades = new ArrayList<>();
        public List<Auxiliary> auxiliary = new ArrayList<>();
    }

    public static class Grade {
        public int min;
        public String name;
    }

    /** SponsorBaseBean.AuxiliaryBean's shape. */
    public static class Auxiliary {
        public int id;
        public int sort;
        public String title;
        public String context;
        public String img;
    }

    static void register(StubServer s) {
        s.route("/sponsor/base", (state, params, apiAuth) -> {
            StubState.User user = state.requireUser(apiAuth);
            StubState.Event event = ExchangeRoutes.event(state, state.sponsor.eventTag);
            int rounds = 0;
            int spent = 0;
            for (StubState.Bill b : state.bills) {
                if (b.userId == user.profile.id && "diamond".equals(b.kind) && b.name != null
                        && b.name.equals(event.name) && event.diamonds != 0) {
                    rounds += b.diamonds / event.diamonds;
                    spent -= b.diamonds;
                }
            }
            int sponsorNum = rounds * event.stock_right;
            String grade = "";
            int reached = Integer.MIN_VALUE;
            for (Grade g : state.sponsor.grades) {
                if (g.min <= sponsorNum && g.min >= reached) {
                    reached = g.min;
                    grade = g.name;
                }
            }
            List<Auxiliary> auxiliary = new ArrayList<>(state.sponsor.auxiliary);
            auxiliary.sort(Comparator.comparingInt(a -> a.sort));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("userGrade", grade);
            answer.put("sponsorNum", sponsorNum);
            answer.put("spendDiamonds", spent);
            answer.put("sponsorEvent", event);
            answer.put("auxiliary", auxiliary);
            return answer;
        });
        s.route("/sponsor/exchange", (state, params, apiAuth) -> {
            StubState.User user = state.requireUser(apiAuth);
            Object round = params.get("round");
            String tag = StubServer.str(params, "tag");
            StubState.Event event = ExchangeRoutes.event(state, state.sponsor.eventTag);
            if (!event.tag.equals(tag) || event.status != 1 || !(round instanceof Number)
                    || ((Number) round).doubleValue() != ((Number) round).intValue() || ((Number) round).intValue() < 1) {
                throw new StubServer.Fail(-24, "兑换失败");
            }
            return ExchangeRoutes.exchange(state, user, event, ((Number) round).intValue());
        });
    }
}
