/*
 * Persists local media records in a single SQLite table through the greenDAO base class, using the
 * same hook methods as the chat DAO. bindValues copies fields into a statement by position,
 * readEntity copies a cursor row back, and updateKeyAfterInsert stores the id SQLite generates on
 * insert. Unlike the chat table, the id column uses AUTOINCREMENT, and size, height and width are
 * nullable Long values that round-trip NULL.
 */
package com.bellanex.ayun.livingclock.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.DaoSession;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.LocalMediasEntity;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Maps rows of LOCAL_MEDIAS_ENTITY to and from LocalMediasEntity objects across 10 columns, under the same
 * position rule: Properties, createTable order, bind index and cursor offset must agree.
 */
public class LocalMediasEntityDao extends AbstractDao<LocalMediasEntity, Long> {

    /**
     * Must equal the literal table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "LOCAL_MEDIAS_ENTITY";

    /**
     * Ordinals are the cursor offsets in readEntity and one less than the bind indexes; for
     * example, Author is ordinal 5, is read at offset + 5 and is bound at index 6.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive int, hence NOT NULL and always bound; every other non-key field is nullable.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property File_name = new Property(4, String.class, "file_name", false, "FILE_NAME");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
        /**
         * A boxed Long, so an absent size is stored as NULL instead of 0; HEIGHT and WIDTH follow
         * the same rule.
         */
        public final static Property Size = new Property(6, Long.class, "size", false, "SIZE");
        public final static Property Height = new Property(7, Long.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(8, Long.class, "width", false, "WIDTH");
        /**
         * Stored as TEXT, so sorting by this column compares strings: "10" sorts before "9".
         */
        public final static Property Duration = new Property(9, String.class, "duration", false, "DURATION");
    }


    public LocalMediasEntityDao(DaoConfig config) {
        super(config);
    }

    public LocalMediasEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id uses AUTOINCREMENT, so SQLite never reuses an id, even after the highest row is
        // deleted; the column order must stay aligned with the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_MEDIAS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"ADDRESS\" TEXT," + // 2: address
                "\"NAME\" TEXT," + // 3: name
                "\"FILE_NAME\" TEXT," + // 4: file_name
                "\"AUTHOR\" TEXT," + // 5: author
                "\"SIZE\" INTEGER," + // 6: size
                "\"HEIGHT\" INTEGER," + // 7: height
                "\"WIDTH\" INTEGER," + // 8: width
                "\"DURATION\" TEXT);"); // 9: duration
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping an absent table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_MEDIAS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocalMediasEntity entity) {
        // Cleared first because greenDAO reuses the statement; a null field must not inherit the
        // previous entity's bound value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // type is bound without a null check, which satisfies the NOT NULL constraint on its
        // column.
        stmt.bindLong(2, entity.getType());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(5, file_name);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }

        // A null size leaves parameter 7 unbound, so NULL is stored, and readEntity reads it back
        // as null through isNull.
        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(7, size);
        }

        Long height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(8, height);
        }

        Long width = entity.getWidth();
        if (width != null) {
            stmt.bindLong(9, width);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(10, duration);
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload above does. Change both together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LocalMediasEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(5, file_name);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }

        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(7, size);
        }

        Long height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(8, height);
        }

        Long width = entity.getWidth();
        if (width != null) {
            stmt.bindLong(9, width);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(10, duration);
        }
    }

    /**
     * Only the _id column is read, at offset + 0; a NULL there becomes null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is where this entity's columns start in the row; with offset 3, duration is read from
     * column 12. The arguments follow the LocalMediasEntity constructor's parameter order.
     */
    @Override
    public LocalMediasEntity readEntity(Cursor cursor, int offset) {
        LocalMediasEntity entity = new LocalMediasEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // file_name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // author
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // size
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // height
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // width
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // duration
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance using the same offsets as the constructing
     * form, so the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, LocalMediasEntity entity, int offset) {

        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));                // 编号
        entity.setType(cursor.getInt(offset + 1));                                                  // 类型
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFile_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setHeight(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setWidth(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDuration(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /**
     * rowId is the id SQLite generated, which equals _id for an INTEGER PRIMARY KEY column;
     * writing it back lets the entity be updated or deleted later.
     */
    @Override
    public final Long updateKeyAfterInsert(LocalMediasEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(LocalMediasEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this needs a non-null entity; greenDAO's save updates the row when this is
     * true and inserts it otherwise.
     */
    @Override
    public boolean hasKey(LocalMediasEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO refresh existing instances through the three-argument
     * readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
