/*
 * Wraps the "living_clock" SharedPreferences file of the current App: typed getters return fixed
 * defaults for missing keys (false, "", 0) and each save or remove is written with apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellanex.ayun.livingclock.App;

/**
 * The app's one key-value store (one SharedPreferences file).
 */
public class PreferenceStore {
    private static PreferenceStore instance;
    private final App app;
    private final SharedPreferences sp;

    private PreferenceStore(App app) {
        this.app = app;
        this.sp = app.getSharedPreferences("living_clock", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore get() {
        // Rebuilt whenever App.get() returns another object than the one it was built with;
        // synchronized so two threads can't create two stores.
        if (instance == null || instance.app != App.get()) {
            instance = new PreferenceStore(App.get());
        }
        return instance;
    }

    public boolean getB(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getB(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public String getS(String key) {
        return sp.getString(key, "");
    }

    public int getI(String key) {
        return sp.getInt(key, 0);
    }

    /** -99999L when the key was never saved. */
    public long getL(String key) {
        return sp.getLong(key, -99999L);
    }

    public void save(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the value.
        sp.edit().putBoolean(key, value).apply();
    }

    public void save(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void save(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void save(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Later reads of the key return the getter's default again.
     */
    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
