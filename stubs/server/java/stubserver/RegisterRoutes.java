package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

/**
 * Stub server routes (stand-in for the app's server, see StubServer).
 * Registration: a birthday (yyyy-MM-dd, not in the future) and a gender (1 male, 2 female) make a new
 * user with a fresh apiAuth; the answer is UserBaseBean's shape.
 */
public class RegisterRoutes {

    static void register(StubServer s) {
        s.route("/user/register", (state, params, apiAuth) -> {
            String birthday = StubServer.str(params, "birthday");
            int gender = StubServer.integer(params, "gender");
            if (gender != 1 && gender != 2) {
                throw new StubServer.Fail(-2, "性别无效");
            }
            try {
                if (birthday == null || LocalDate.parse(birthday).isAfter(LocalDate.now())) {
                    throw new StubServer.Fail(-2, "生日无效");
                }
            } catch (DateTimeParseException e) {
                throw new StubServer.Fail(-2, "生日无效");
            }
            return state.userBase(state.addUser(gender, birthday));
        });
    }
}
