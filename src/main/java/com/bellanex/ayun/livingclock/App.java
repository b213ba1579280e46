/*
 * Holds the application instance in a static field and opens the database session in onCreate, so
 * App.get() and getDaoSession() return null until onCreate has run; the session is built on the
 * file "living_clock.db".
 */
package com.bellanex.ayun.livingclock;

import android.app.Application;

import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.DaoMaster;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.DaoSession;

/**
 * The application: gives the app-wide singletons their context and owns the database session.
 */
public class App extends Application {
    private static App instance;
    private DaoSession daoSession;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the session is opened, so code reached from DaoMaster.newDevSession can
        // already call App.get().
        instance = this;
        daoSession = DaoMaster.newDevSession(this, "living_clock.db");
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
