package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.UserBaseBean;
import com.bellanex.ayun.livingclock.mvp.model.UserBean;
import com.google.gson.Gson;

/**
 * The signed-in user, kept in PreferenceStore: the login (apiAuth, isLogin) and the profile (JSON under
 * PrefKeys.user, the diamonds balance under "diamonds").
 */
public class UserManager {
    private static final UserManager instance = new UserManager();
    private final Gson gson = new Gson();

    public static UserManager get() {
        return instance;
    }

    public void initLogin(UserBaseBean bean) {
        PreferenceStore.get().save(PrefKeys.apiAuth, bean.getApiAuth());
        PreferenceStore.get().save(PrefKeys.isLogin, true);
    }

    public void initUser(UserBean user) {
        if (user == null) {
            return;
        }
        PreferenceStore.get().save(PrefKeys.user, gson.toJson(user, UserBean.class));
        PreferenceStore.get().save("diamonds", user.getDiamonds());
    }

    public void initOutLogin() {
        PreferenceStore.get().remove(PrefKeys.apiAuth);
        PreferenceStore.get().save(PrefKeys.isLogin, false);
        PreferenceStore.get().remove(PrefKeys.user);
        PreferenceStore.get().remove("diamonds");
    }

    /** The stored profile, or null when none is stored. */
    public UserBean getUser() {
        String json = PreferenceStore.get().getS(PrefKeys.user);
        return json.isEmpty() ? null : gson.fromJson(json, UserBean.class);
    }
}
