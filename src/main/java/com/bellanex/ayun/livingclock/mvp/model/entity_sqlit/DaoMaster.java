/*
 * Builds and versions the SQLite schema for the three registered DAOs and hands out DaoSession
 * objects. OpenHelper creates every table when the database is first created, and DevOpenHelper
 * handles any version change by dropping all tables and recreating them, so stored rows are lost.
 * The DaoMaster constructor registers each DAO class, filling the config map that every new
 * session clones.
 */
package com.bellanex.ayun.livingclock.mvp.model.entity_sqlit;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoMaster;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both helper constructors pass this number; raising it makes an existing database go through
     * onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Any version difference wipes every table registered here. Passing ifExists true keeps a
         * missing table from failing the drop before onCreate rebuilds the schema.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false, so the statements carry no IF NOT EXISTS guard; onCreate runs only for
            // a database that has no tables yet.
            DaoMaster.createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * A DAO class left out here would be missing from daoConfigMap, and DaoSession's constructor
     * would then fail on its get(...).clone() call.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlarmsEntityDao.class);
        registerDaoClass(HttpRequestLogDao.class);
        registerDaoClass(LocalMediasEntityDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        AlarmsEntityDao.createTable(db, ifNotExists);
        HttpRequestLogDao.createTable(db, ifNotExists);
        LocalMediasEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AlarmsEntityDao.dropTable(db, ifExists);
        HttpRequestLogDao.dropTable(db, ifExists);
        LocalMediasEntityDao.dropTable(db, ifExists);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses the Session identity scope, so loading the same row twice
        // within one session returns the same object.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    /**
     * Opens the named database writable, creating or upgrading it through DevOpenHelper, and
     * returns a session on it in one step; each call builds a new helper and master.
     */
    public static DaoSession newDevSession(Context context, String name) {
        return new DaoMaster(new DevOpenHelper(context,name).getWritableDb()).newSession();
    }
}
