package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stub server's in-memory data (stand-in for the app's server, see StubServer), read from stub-data.json (each top-level key of the file is a field
 * here; a feature adds its own key and field). Routes change it under the server's lock.
 */
public class StubState {

    /** The profile fields the app reads as UserBean. */
    public static class Profile {
        public long id;
        public String name;
        public int gender;
        public String birthday;
        public String phone;
        public int diamonds;
        public int gold;
    }

    public static class User {
        public String apiAuth;
        public Profile profile;
        /** Tags of the permission rewards (权限奖励) already paid to this user: each pays once. */
        public Set<String> rewarded = new HashSet<>();
    }

    /** UserBaseBean's shape: the profile and, beside it, the apiAuth. */
    public static class UserBase {
        public Profile userBaseInfo;
        public String apiAuth;

        UserBase(User user) {
            userBaseInfo = user.profile;
            apiAuth = user.apiAuth;
        }
    }

    /** An event the app exchanges: diamonds, gold and rmb are signed amounts (a cost is negative). */
    public static class Event {
        public int id;
        public String type;
        public String name;
        public String tag;
        public String explain;
        public String img;
        public int intimacy;
        public int gold;
        public int diamonds;
        public int stock_right;
        public int obligatory_right;
        public int status;
        public int effective;
        public int rmb;
    }

    /** A bill record (BillBean.ListDTO's shape) of one user; kind is recharge, diamond or coin. */
    public static class Bill {
        public transient long userId;
        public transient String kind;
        public String name;
        public String explain;
        public int gold;
        public int diamonds;
        public int rmb;
        public int status;
        public String effective;
        public String time;
    }

    public List<User> users = new ArrayList<>();
    public List<Event> events = new ArrayList<>();
    public List<Bill> bills = new ArrayList<>();
    /** The permission guide's tutorials and housekeepers (PowerRoutes). */
    public List<PowerRoutes.Tutorial> tutorials = new ArrayList<>();
    public List<PowerRoutes.Housekeeper> housekeepers = new ArrayList<>();
    public SponsorRoutes.Sponsor sponsor;
    /** Balances a new account starts with. */
    public int newUserDiamonds;
    public int newUserGold;
    /** The highest profile id given so far: a cancelled account's id is not given again. */
    public long lastUserId;
    /** Help texts by key (AlarmRoutes). */
    public Map<String, String> tooltips = new HashMap<>();
    /** The about page and the latest release (AboutRoutes). */
    public AboutRoutes.About about;
    /** The users' alarms with AlarmsEntity's fields; Uid is the owner's profile id, Cid the server's id. */
    public List<Map<String, Object>> alarms = new ArrayList<>();

    public static StubState seed() {
        try (InputStream in = StubState.class.getResourceAsStream("/stub-data.json")) {
            StubState state = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), StubState.class);
            for (User u : state.users) {
                state.lastUserId = Math.max(state.lastUserId, u.profile.id);
            }
            return state;
        } catch (Exception e) {
            throw new IllegalStateException("stub-data.json missing from the class path", e);
        }
    }

    /** The user of that apiAuth, or null. */
    public User user(String apiAuth) {
        for (User u : users) {
            if (u.apiAuth != null && u.apiAuth.equals(apiAuth)) {
                return u;
            }
        }
        return null;
    }

    /** The user of that apiAuth; Fail -14 (the app's "bad login info") when there is none. */
    public User requireUser(String apiAuth) {
        User u = user(apiAuth);
        if (u == null) {
            throw new StubServer.Fail(-14, "登录信息错误");
        }
        return u;
    }

    public User addUser(int gender, String birthday) {
        long id = lastUserId++;
        User user = new User();
        user.apiAuth = UUID.randomUUID().toString().replace("-", "");
        user.profile = new Profile();
        user.profile.id = id + 1;
        user.profile.name = "用户" + (id + 1);
        user.profile.gender = gender;
        user.profile.birthday = birthday;
        user.profile.phone = "";
        user.profile.diamonds = newUserDiamonds;
        user.profile.gold = newUserGold;
        users.add(user);
        return user;
    }

    public UserBase userBase(User user) {
        return new UserBase(user);
    }
}
