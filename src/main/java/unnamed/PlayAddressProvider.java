package unnamed;

import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;

/**
 * Where an alarm's video plays from: a URL, a file on the phone, or a path on the app's server
 * (made a URL on the server's address).
 */
public class PlayAddressProvider {
    private static final PlayAddressProvider instance = new PlayAddressProvider();

    public static PlayAddressProvider get() {
        return instance;
    }

    /** The alarm's video as a URL or a file path; "" when it has none. */
    public String playAddressMachining(AlarmsEntity alarm) {
        return machining(alarm.getVideo());
    }

    /** The server's default video of that alarm type. */
    public String playAddressDefault(int type) {
        return machining("media/alarm_default_" + type + ".mp4");
    }

    private String machining(String address) {
        if (!StatusCodeValidator.check(address)) {
            return "";
        }
        if (address.startsWith("http") || address.startsWith("/")) {
            return address;
        }
        return AppConfig.get().getServerUrl() + address;
    }
}
