package stubserver;

import java.util.regex.Pattern;

/**
 * Stub server routes (stand-in for the app's server, see StubServer).
 * Binding a phone by SMS code: a mainland mobile number with a 4-digit code (the SMS sign-in check is a
 * plain stand-in: any 4 digits pass) binds the phone to the user of the apiAuth; the answer is that
 * user's UserBaseBean shape.
 */
public class BindingRoutes {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern CODE = Pattern.compile("\\d{4}");

    static void register(StubServer s) {
        s.route("/user/bindPhone", (state, params, apiAuth) -> {
            StubState.User user = state.requireUser(apiAuth);
            String phone = StubServer.str(params, "phone");
            String code = StubServer.str(params, "code");
            if (phone == null || !MOBILE.matcher(phone).matches()) {
                throw new StubServer.Fail(-2, "手机号无效");
            }
            if (code == null || !CODE.matcher(code).matches()) {
                throw new StubServer.Fail(-3, "验证码错误");
            }
            user.profile.phone = phone;
            return state.userBase(user);
        });
    }
}
