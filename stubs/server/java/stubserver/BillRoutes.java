package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub server routes (stand-in for the app's server, see StubServer).
 * The signed-in user's bill records (BillBean's shape), newest first, 20 a page (page from 1): type 1
 * the recharges, 2 the diamond records, 3 the coin records.
 */
public class BillRoutes {
    static final int PAGE_SIZE = 20;
    private static final String[] KINDS = {"recharge", "diamond", "coin"};

    static void register(StubServer s) {
        s.route("/bill/list", (state, params, apiAuth) -> {
            StubState.User user = state.requireUser(apiAuth);
            int type = StubServer.integer(params, "type");
            int page = params.containsKey("page") ? StubServer.integer(params, "page") : 1;
            if (type < 1 || type > 3 || page < 1) {
                throw new StubServer.Fail(-2, "参数错误");
            }
            List<StubState.Bill> records = new ArrayList<>();
            for (int i = state.bills.size() - 1; i >= 0; i--) {
                StubState.Bill b = state.bills.get(i);
                if (b.userId == user.profile.id && KINDS[type - 1].equals(b.kind)) {
                    records.add(b);
                }
            }
            int from = Math.min((page - 1) * PAGE_SIZE, records.size());
            int to = Math.min(from + PAGE_SIZE, records.size());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("count", records.size());
            answer.put("hasNext", to < records.size());
            answer.put("list", records.subList(from, to));
            return answer;
        });
    }
}
