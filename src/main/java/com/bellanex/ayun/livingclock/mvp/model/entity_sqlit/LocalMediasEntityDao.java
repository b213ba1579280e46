/*
 * greenDAO data-access class mapping LocalMediasEntity to the LOCAL_MEDIAS_ENTITY table.
 * Properties gives each field an ordinal, a Java type and a column name. The same ordinals fix the
 * column order in createTable, the bind index (ordinal + 1) in both bindValues overloads and the
 * cursor position (offset + ordinal) in both readEntity overloads. The AbstractDao base calls
 * these hooks: it binds values before writing, reads keys and entities back from cursors, and
 * stores the new row id through updateKeyAfterInsert. Adding or moving a column therefore needs
 * matching edits in all of these places.
 */
package com.bellanex.ayun.livingclock.mvp.model.entity_sqlit;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class LocalMediasEntityDao extends AbstractDao<LocalMediasEntity, Long> {

    /**
     * The SQL strings in createTable and dropTable hard-code the same name instead of using this
     * constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "LOCAL_MEDIAS_ENTITY";

    /**
     * Properties of entity LocalMediasEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, and it maps to the column "_id" rather
         * than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Type is the only property with a primitive class; every other property is boxed or a
         * String, and so nullable.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property File_name = new Property(4, String.class, "file_name", false, "FILE_NAME");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
        public final static Property Size = new Property(6, Long.class, "size", false, "SIZE");
        public final static Property Height = new Property(7, Long.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(8, Long.class, "width", false, "WIDTH");
        public final static Property Duration = new Property(9, String.class, "duration", false, "DURATION");
    }


    public LocalMediasEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Unlike the single-argument constructor, this one also hands the DaoSession to the base
     * class.
     */
    public LocalMediasEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls on an existing database are harmless. With false,
        // SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id means SQLite never reuses the id of a deleted row for a new insert.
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
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_MEDIAS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocalMediasEntity entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound.
        // Without clearing, the previous entity's value would stay bound at that index.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id is written as NULL, so on insert SQLite assigns the next AUTOINCREMENT row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The type is always bound, with no null check, because it is a primitive int.
        stmt.bindLong(2, entity.getType());

        // SQLite parameters are 1-based, so the bind index is the ordinal plus one; for example,
        // address has ordinal 2 and bind index 3.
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
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two overloads must be kept in step.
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

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset places this entity's columns inside a wider row; for example, offset 10 reads
        // _id from column 10.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalMediasEntity readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first, so SQL NULL becomes Java null instead
        // of whatever getLong or getString would return for it.
        LocalMediasEntity entity = new LocalMediasEntity(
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

    @Override
    public void readEntity(Cursor cursor, LocalMediasEntity entity, int offset) {
        // Overwrites every field of the given instance, including the id, from the row at the
        // offset, instead of creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFile_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setHeight(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setWidth(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDuration(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    public final Long updateKeyAfterInsert(LocalMediasEntity entity, long rowId) {
        // Writing the row id back makes hasKey true, so later updates and deletes target this row;
        // for example, the first insert into an empty table returns rowId 1 and sets id 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalMediasEntity entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalMediasEntity entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports that rows of this table may be updated in place, not only inserted and deleted.
        return true;
    }

}
