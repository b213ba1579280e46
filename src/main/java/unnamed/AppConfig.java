package unnamed;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.R;

/**
 * Build settings read from resources (res/values/network.xml).
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public static AppConfig get() {
        return instance;
    }

    /** True in a test build (bool is_m_test), which skips the agreement dialog. */
    public boolean getIsMTest() {
        return App.get().getResources().getBoolean(R.bool.is_m_test);
    }

    /** The server's base address, ending with "/". */
    public String getServerUrl() {
        return App.get().getString(R.string.server_url);
    }
}
