/*
 * Maps AlarmsEntity objects to rows of the ALARMS_ENTITY table for greenDAO, which calls these
 * methods when it inserts, updates and loads alarms. One 28-column order ties the class together:
 * the ordinals in Properties, the CREATE TABLE column list, the 1-based bind indexes in bindValues
 * and the 0-based cursor offsets in readEntity all follow the same sequence. A nullable Long key
 * in "_id" lets SQLite pick the row id on insert, and updateKeyAfterInsert writes it back onto the
 * object. Integer and long fields are stored NOT NULL, while String fields may be NULL.
 */
package com.bellanex.ayun.livingclock.mvp.model.entity_sqlit;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;

/**
 * DAO keyed by the Long in "_id"; greenDAO builds its insert, update and select statements from
 * the Properties below and the DaoConfig passed in.
 */
public class AlarmsEntityDao extends AbstractDao<AlarmsEntity, Long> {
    /**
     * The SQL in createTable and dropTable repeats this name as a literal instead of using the
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "ALARMS_ENTITY";

    /**
     * Column metadata in ordinal order; each Property gives ordinal, Java type, field name,
     * whether it is the primary key, and column name. The ordinal must equal the column's position
     * in createTable and in readEntity's offsets, so adding a column means extending Properties,
     * the SQL, both bindValues and both readEntity methods in step.
     */
    public static class Properties {
        /**
         * Lid is the only primary key and the only boxed numeric type, so it can be null for an
         * alarm that has not been inserted yet.
         */
        public static final Property Lid = new Property(0, Long.class, "Lid", true, "_id");
        /**
         * Long.TYPE is primitive long, matching the NOT NULL INTEGER column; the same holds for
         * each Integer.TYPE property below.
         */
        public static final Property Cid = new Property(1, Long.TYPE, "Cid", false, "CID");
        public static final Property Uid = new Property(2, Long.TYPE, "Uid", false, "UID");
        public static final Property Time = new Property(3, String.class, "time", false, "TIME");
        public static final Property Date = new Property(4, String.class, "date", false, "DATE");
        public static final Property Frequency = new Property(5, Integer.TYPE, "frequency", false, "FREQUENCY");
        public static final Property Name = new Property(6, String.class, "name", false, "NAME");
        public static final Property Volume = new Property(7, String.class, "volume", false, "VOLUME");
        public static final Property IsShock = new Property(8, Integer.TYPE, "isShock", false, "IS_SHOCK");
        public static final Property NoteTitle = new Property(9, String.class, "noteTitle", false, "NOTE_TITLE");
        public static final Property NoteCon = new Property(10, String.class, "noteCon", false, "NOTE_CON");
        public static final Property MediaName = new Property(11, String.class, "mediaName", false, "MEDIA_NAME");
        public static final Property Video = new Property(12, String.class, "video", false, "VIDEO");
        public static final Property Music = new Property(13, String.class, "music", false, "MUSIC");
        public static final Property PlayType = new Property(14, Integer.TYPE, "playType", false, "PLAY_TYPE");
        public static final Property MediaType = new Property(15, Integer.TYPE, "mediaType", false, "MEDIA_TYPE");
        public static final Property Circulate = new Property(16, Integer.TYPE, "circulate", false, "CIRCULATE");
        public static final Property Sleep = new Property(17, Integer.TYPE, "sleep", false, "SLEEP");
        public static final Property IsOpenAll = new Property(18, Integer.TYPE, "isOpenAll", false, "IS_OPEN_ALL");
        public static final Property IsOpen = new Property(19, Integer.TYPE, "isOpen", false, "IS_OPEN");
        public static final Property Code = new Property(20, String.class, "code", false, "CODE");
        public static final Property Scene = new Property(21, Integer.TYPE, "scene", false, "SCENE");
        public static final Property IsShow = new Property(22, Integer.TYPE, "isShow", false, "IS_SHOW");
        public static final Property IsCloud = new Property(23, Integer.TYPE, "isCloud", false, "IS_CLOUD");
        public static final Property IsIgnore = new Property(24, Integer.TYPE, "isIgnore", false, "IS_IGNORE");
        public static final Property Type = new Property(25, Integer.TYPE, "type", false, "TYPE");
        public static final Property Pag = new Property(26, String.class, "pag", false, "PAG");
        public static final Property IsNew = new Property(27, Integer.TYPE, "isNew", false, "IS_NEW");
    }

    public AlarmsEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this constructor, passing its cloned config so this DAO works with that
     * session's identity scope.
     */
    public AlarmsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the table and a unique index on "_id". With ifNotExists both statements get IF NOT
     * EXISTS, so a call on a database that already has them does nothing instead of raising an
     * SQLite error; DaoMaster's OpenHelper passes false on first creation.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Computed once so the table and the index statements share the same guard.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order defines the positions that bindValues and readEntity use.
        // AUTOINCREMENT makes SQLite never hand out the id of a previously deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARMS_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CID\" INTEGER NOT NULL ," +
                "\"UID\" INTEGER NOT NULL ," +
                "\"TIME\" TEXT," +
                "\"DATE\" TEXT," +
                "\"FREQUENCY\" INTEGER NOT NULL ," +
                "\"NAME\" TEXT," +
                "\"VOLUME\" TEXT," +
                "\"IS_SHOCK\" INTEGER NOT NULL ," +
                "\"NOTE_TITLE\" TEXT," +
                "\"NOTE_CON\" TEXT," +
                "\"MEDIA_NAME\" TEXT," +
                "\"VIDEO\" TEXT," +
                "\"MUSIC\" TEXT," +
                "\"PLAY_TYPE\" INTEGER NOT NULL ," +
                "\"MEDIA_TYPE\" INTEGER NOT NULL ," +
                "\"CIRCULATE\" INTEGER NOT NULL ," +
                "\"SLEEP\" INTEGER NOT NULL ," +
                "\"IS_OPEN_ALL\" INTEGER NOT NULL ," +
                "\"IS_OPEN\" INTEGER NOT NULL ," +
                "\"CODE\" TEXT," +
                "\"SCENE\" INTEGER NOT NULL ," +
                "\"IS_SHOW\" INTEGER NOT NULL ," +
                "\"IS_CLOUD\" INTEGER NOT NULL ," +
                "\"IS_IGNORE\" INTEGER NOT NULL ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"PAG\" TEXT," +
                "\"IS_NEW\" INTEGER NOT NULL );");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ALARMS_ENTITY__id ON \"ALARMS_ENTITY\" (\"_id\" ASC);");
    }

    /**
     * DevOpenHelper's upgrade path reaches this through dropAllTables with ifExists true, so a
     * missing table does not abort the upgrade.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARMS_ENTITY\"");
    }

    /**
     * Declares that AlarmsEntity instances are mutable, so greenDAO may write into existing
     * objects, as the three-argument readEntity and updateKeyAfterInsert do.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long getKey(AlarmsEntity entity) {
        if (entity != null) {
            return entity.getLid();
        }
        return null;
    }

    @Override
    public boolean hasKey(AlarmsEntity entity) {
        return entity.getLid() != null;
    }

    /**
     * Fills a prepared insert or update statement from the entity, with parameter n holding the
     * column at ordinal n−1. clearBindings first resets every parameter to NULL, so a skipped null
     * String or null Lid is stored as SQL NULL rather than keeping the value bound for the
     * previous entity on the same reused statement. For example, an alarm with a null name bound
     * after one named "Wake" would otherwise inherit "Wake".
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, AlarmsEntity entity) {
        stmt.clearBindings();
        Long lid = entity.getLid();
        // Leaving parameter 1 NULL for a new alarm lets SQLite assign the next row id, which
        // updateKeyAfterInsert then copies into the entity.
        if (lid != null) {
            stmt.bindLong(1, lid);
        }
        // Numeric columns are bound without a null check, matching their NOT NULL declaration and
        // the primitive types in Properties.
        stmt.bindLong(2, entity.getCid());
        stmt.bindLong(3, entity.getUid());
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
        stmt.bindLong(6, entity.getFrequency());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(8, volume);
        }
        stmt.bindLong(9, entity.getIsShock());
        String noteTitle = entity.getNoteTitle();
        if (noteTitle != null) {
            stmt.bindString(10, noteTitle);
        }
        String noteCon = entity.getNoteCon();
        if (noteCon != null) {
            stmt.bindString(11, noteCon);
        }
        String mediaName = entity.getMediaName();
        if (mediaName != null) {
            stmt.bindString(12, mediaName);
        }
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(13, video);
        }
        String music = entity.getMusic();
        if (music != null) {
            stmt.bindString(14, music);
        }
        stmt.bindLong(15, entity.getPlayType());
        stmt.bindLong(16, entity.getMediaType());
        stmt.bindLong(17, entity.getCirculate());
        stmt.bindLong(18, entity.getSleep());
        stmt.bindLong(19, entity.getIsOpenAll());
        stmt.bindLong(20, entity.getIsOpen());
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(21, code);
        }
        stmt.bindLong(22, entity.getScene());
        stmt.bindLong(23, entity.getIsShow());
        stmt.bindLong(24, entity.getIsCloud());
        stmt.bindLong(25, entity.getIsIgnore());
        stmt.bindLong(26, entity.getType());
        String pag = entity.getPag();
        if (pag != null) {
            stmt.bindString(27, pag);
        }
        // Parameter 28 is the last column; a new column would need parameter 29 here and in the
        // SQLiteStatement overload.
        stmt.bindLong(28, entity.getIsNew());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. The two
     * overloads must stay identical in index and null handling, or rows would differ depending on
     * which statement type greenDAO prepared.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AlarmsEntity entity) {
        stmt.clearBindings();
        Long lid = entity.getLid();
        if (lid != null) {
            stmt.bindLong(1, lid);
        }
        stmt.bindLong(2, entity.getCid());
        stmt.bindLong(3, entity.getUid());
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
        stmt.bindLong(6, entity.getFrequency());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(8, volume);
        }
        stmt.bindLong(9, entity.getIsShock());
        String noteTitle = entity.getNoteTitle();
        if (noteTitle != null) {
            stmt.bindString(10, noteTitle);
        }
        String noteCon = entity.getNoteCon();
        if (noteCon != null) {
            stmt.bindString(11, noteCon);
        }
        String mediaName = entity.getMediaName();
        if (mediaName != null) {
            stmt.bindString(12, mediaName);
        }
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(13, video);
        }
        String music = entity.getMusic();
        if (music != null) {
            stmt.bindString(14, music);
        }
        stmt.bindLong(15, entity.getPlayType());
        stmt.bindLong(16, entity.getMediaType());
        stmt.bindLong(17, entity.getCirculate());
        stmt.bindLong(18, entity.getSleep());
        stmt.bindLong(19, entity.getIsOpenAll());
        stmt.bindLong(20, entity.getIsOpen());
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(21, code);
        }
        stmt.bindLong(22, entity.getScene());
        stmt.bindLong(23, entity.getIsShow());
        stmt.bindLong(24, entity.getIsCloud());
        stmt.bindLong(25, entity.getIsIgnore());
        stmt.bindLong(26, entity.getType());
        String pag = entity.getPag();
        if (pag != null) {
            stmt.bindString(27, pag);
        }
        stmt.bindLong(28, entity.getIsNew());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (cursor.isNull(offset)) {
            return null;
        }
        return cursor.getLong(offset);
    }

    /**
     * Reads 28 consecutive columns starting at offset, in ordinal order. Only Lid and the String
     * columns are null-checked, since the others are NOT NULL.
     */
    @Override
    public AlarmsEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinal order. With offset 5, for example, Lid comes
        // from cursor column 5 and isNew from column 32, which lets the entity be read out of a
        // wider joined row.
        return new AlarmsEntity(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), cursor.getLong(offset + 1), cursor.getLong(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.getInt(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.getInt(offset + 8), cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), cursor.getInt(offset + 14), cursor.getInt(offset + 15), cursor.getInt(offset + 16), cursor.getInt(offset + 17), cursor.getInt(offset + 18), cursor.getInt(offset + 19), cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), cursor.getInt(offset + 21), cursor.getInt(offset + 22), cursor.getInt(offset + 23), cursor.getInt(offset + 24), cursor.getInt(offset + 25), cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), cursor.getInt(offset + 27));
    }

    /**
     * Refreshes an existing instance in place from the same 28 columns. It must read the same
     * offsets as the constructor form above; with offset 0, for example, column 19 goes to
     * setIsOpen.
     */
    @Override
    public void readEntity(Cursor cursor, AlarmsEntity entity, int offset) {
        // Lid is overwritten too, so reading another row into this object also changes which row
        // it identifies.
        entity.setLid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.getLong(offset + 1));
        entity.setUid(cursor.getLong(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFrequency(cursor.getInt(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVolume(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsShock(cursor.getInt(offset + 8));
        entity.setNoteTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNoteCon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMediaName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVideo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMusic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPlayType(cursor.getInt(offset + 14));
        entity.setMediaType(cursor.getInt(offset + 15));
        entity.setCirculate(cursor.getInt(offset + 16));
        entity.setSleep(cursor.getInt(offset + 17));
        entity.setIsOpenAll(cursor.getInt(offset + 18));
        entity.setIsOpen(cursor.getInt(offset + 19));
        entity.setCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setScene(cursor.getInt(offset + 21));
        entity.setIsShow(cursor.getInt(offset + 22));
        entity.setIsCloud(cursor.getInt(offset + 23));
        entity.setIsIgnore(cursor.getInt(offset + 24));
        entity.setType(cursor.getInt(offset + 25));
        entity.setPag(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIsNew(cursor.getInt(offset + 27));
    }

    /**
     * Called after an insert with the row id SQLite returned. Storing it in Lid makes later hasKey
     * calls return true and points update and delete at that row; the first insert into a new
     * table, for instance, yields rowId 1, so Lid becomes 1.
     */
    @Override
    public final Long updateKeyAfterInsert(AlarmsEntity entity, long rowId) {
        entity.setLid(rowId);
        return rowId;
    }
}
