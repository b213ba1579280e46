/*
 * Maps HttpRequestLog objects to the two-column HTTP_REQUEST_LOG table for greenDAO. "_id" sits at
 * ordinal 0 and "MSG" at ordinal 1 in the Properties, the SQL, the bind indexes and the cursor
 * offsets alike. Unlike the alarms table, "_id" is a plain INTEGER PRIMARY KEY with no
 * AUTOINCREMENT and no extra index, so SQLite may reuse the id of the highest deleted row. A null
 * ID on insert lets SQLite choose the key, and updateKeyAfterInsert stores it back on the object.
 */
package com.bellanex.ayun.livingclock.mvp.model.entity_sqlit;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;

public class HttpRequestLogDao extends AbstractDao<HttpRequestLog, Long> {
    public static final String TABLENAME = "HTTP_REQUEST_LOG";

    public static class Properties {
        public static final Property ID = new Property(0, Long.class, "ID", true, "_id");
        public static final Property Msg = new Property(1, String.class, "msg", false, "MSG");
    }

    public HttpRequestLogDao(DaoConfig config) {
        super(config);
    }

    public HttpRequestLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Neither column is NOT NULL, so a log entry with a null message is stored as NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"HTTP_REQUEST_LOG\" (\"_id\" INTEGER PRIMARY KEY ,\"MSG\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HTTP_REQUEST_LOG\"");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long getKey(HttpRequestLog entity) {
        if (entity != null) {
            return entity.getID();
        }
        return null;
    }

    @Override
    public boolean hasKey(HttpRequestLog entity) {
        return entity.getID() != null;
    }

    /**
     * clearBindings resets both parameters to NULL, so a null ID or msg is written as NULL instead
     * of keeping the value from the previous entity on the reused statement.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, HttpRequestLog entity) {
        stmt.clearBindings();
        Long id = entity.getID();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(2, msg);
        }
    }

    /**
     * Must stay identical to the DatabaseStatement overload above in indexes and null handling.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HttpRequestLog entity) {
        stmt.clearBindings();
        Long id = entity.getID();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(2, msg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (cursor.isNull(offset)) {
            return null;
        }
        return cursor.getLong(offset);
    }

    @Override
    public HttpRequestLog readEntity(Cursor cursor, int offset) {
        // With offset 0, column 0 gives the ID and column 1 gives msg; both are null-checked
        // because neither column is NOT NULL.
        return new HttpRequestLog(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, HttpRequestLog entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Long updateKeyAfterInsert(HttpRequestLog entity, long rowId) {
        // For example, with rows 1 and 2 present, a log inserted with a null ID gets rowId 3,
        // which becomes its ID.
        entity.setID(rowId);
        return rowId;
    }
}
