/*
 * Persists chat messages in a single SQLite table through the greenDAO base class, which calls
 * this class's hooks during inserts, queries and refreshes. createTable and dropTable manage the
 * schema. The two bindValues overloads copy an entity's 24 fields into a prepared statement, and
 * readKey and the two readEntity methods copy a cursor row back. After an insert without an ID,
 * updateKeyAfterInsert stores the generated row id on the entity, and getKey and hasKey let the
 * base class tell new entities from stored ones. Each of these methods finds a field by its
 * position, so adding or moving a column means editing all of them in step.
 */
package com.bellanex.ayun.livingclock.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.ChatEntity;
import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.DaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Maps rows of CHAT_ENTITY to and from ChatEntity objects across 24 columns. A field's position must
 * agree in four places: Properties, the column order in createTable, the bind index in bindValues
 * and the cursor offset in readEntity.
 */
public class ChatEntityDao extends AbstractDao<ChatEntity, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, because those build their SQL
     * from string literals rather than from this constant.
     */
    public static final String TABLENAME = "CHAT_ENTITY";

    /**
     * Each Property gives the field's ordinal, Java type, field name, primary-key flag and column
     * name. The ordinal is the zero-based cursor offset used in readEntity and is one less than
     * the bind index in bindValues. For example, SentTime has ordinal 7, is read at offset + 7 and
     * is bound at index 8. These constants are also what greenDAO query conditions are built from.
     */
    public static class Properties {
        /**
         * Long rather than long, so an unsaved entity can carry null and get its value from SQLite
         * on insert; it is the only property flagged as primary key.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");

        public final static Property MsgId = new Property(2, String.class, "msgId", false, "MSG_ID");
        public final static Property MsgType = new Property(3, String.class, "msgType", false, "MSG_TYPE");
        public final static Property SentStatus = new Property(4, String.class, "sentStatus", false, "SENT_STATUS");

        public final static Property SenderId = new Property(5, String.class, "senderId", false, "SENDER_ID");
        public final static Property TargetId = new Property(6, String.class, "targetId", false, "TARGET_ID");
        /**
         * A primitive long, so the column is declared NOT NULL and bindValues binds it without a
         * null check.
         */
        public final static Property SentTime = new Property(7, long.class, "sentTime", false, "SENT_TIME");
        public final static Property Extra = new Property(8, String.class, "extra", false, "EXTRA");

        public final static Property TextMessage = new Property(9, String.class, "textMessage", false, "TEXT_MESSAGE");
        public final static Property FileExt = new Property(10, String.class, "fileExt", false, "FILE_EXT");
        public final static Property FileDisplayName = new Property(11, String.class, "fileDisplayName", false, "FILE_DISPLAY_NAME");
        public final static Property FileSize = new Property(12, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property FileLocalPath = new Property(13, String.class, "fileLocalPath", false, "FILE_LOCAL_PATH");
        public final static Property FileRemoteUrl = new Property(14, String.class, "fileRemoteUrl", false, "FILE_REMOTE_URL");
        public final static Property FileMd5 = new Property(15, String.class, "fileMd5", false, "FILE_MD5");

        public final static Property VVduration = new Property(16, long.class, "VVduration", false, "VVDURATION");
        public final static Property VIheight = new Property(17, int.class, "VIheight", false, "VIHEIGHT");
        public final static Property VIwidth = new Property(18, int.class, "VIwidth", false, "VIWIDTH");

        public final static Property IThumbPath = new Property(19, String.class, "iThumbPath", false, "I_THUMB_PATH");
        public final static Property IThumbUrl = new Property(20, String.class, "iThumbUrl", false, "I_THUMB_URL");
        /**
         * SQLite has no boolean type, so this is kept in an INTEGER column as 1 or 0.
         */
        public final static Property ICompress = new Property(21, boolean.class, "iCompress", false, "I_COMPRESS");

        public final static Property REname = new Property(22, String.class, "REname", false, "RENAME");
        public final static Property REdiamonds = new Property(23, int.class, "REdiamonds", false, "REDIAMONDS");
    }

    /**
     * The DaoConfig supplies the table metadata the base class works from; the second constructor
     * also ties this DAO to a DaoSession.
     */
    public ChatEntityDao(DaoConfig config) {
        super(config);
    }

    public ChatEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false, creating over an existing table makes SQLite raise an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals because readEntity reads by
        // position. _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases SQLite's
        // rowid, and the id of a deleted highest row can be handed out again to a later insert.
        // Every TEXT column allows NULL, while every column backed by a primitive field is NOT
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ID
                "\"UUID\" TEXT," + // 1: uuid

                "\"MSG_ID\" TEXT," + // 2: msgId
                "\"MSG_TYPE\" TEXT," + // 3: msgType
                "\"SENT_STATUS\" TEXT," + // 4: sentStatus

                "\"SENDER_ID\" TEXT," + // 5: senderId
                "\"TARGET_ID\" TEXT," + // 6: targetId
                "\"SENT_TIME\" INTEGER NOT NULL ," + // 7: sentTime
                "\"EXTRA\" TEXT," + // 8: extra

                "\"TEXT_MESSAGE\" TEXT," + // 9: textMessage
                "\"FILE_EXT\" TEXT," + // 10: fileExt
                "\"FILE_DISPLAY_NAME\" TEXT," + // 11: fileDisplayName
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 12: fileSize
                "\"FILE_LOCAL_PATH\" TEXT," + // 13: fileLocalPath
                "\"FILE_REMOTE_URL\" TEXT," + // 14: fileRemoteUrl
                "\"FILE_MD5\" TEXT," + // 15: fileMd5

                "\"VVDURATION\" INTEGER NOT NULL ," + // 16: VVduration
                "\"VIHEIGHT\" INTEGER NOT NULL ," + // 17: VIheight
                "\"VIWIDTH\" INTEGER NOT NULL ," + // 18: VIwidth

                "\"I_THUMB_PATH\" TEXT," + // 19: iThumbPath
                "\"I_THUMB_URL\" TEXT," + // 20: iThumbUrl
                "\"I_COMPRESS\" INTEGER NOT NULL ," + // 21: iCompress

                "\"RENAME\" TEXT," + // 22: REname
                "\"REDIAMONDS\" INTEGER NOT NULL );"); // 23: REdiamonds
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent; either way all
        // stored chat rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChatEntity entity) {
        // greenDAO reuses prepared statements across entities, so earlier values must be cleared
        // first; otherwise a null field here would keep the previous entity's parameter instead of
        // becoming NULL.
        stmt.clearBindings();

        Long ID = entity.getID();
        // A null ID leaves parameter 1 unbound, so NULL is inserted and SQLite picks the next
        // rowid; updateKeyAfterInsert then copies that value back to the entity.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(3, msgId);
        }
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(4, msgType);
        }
        String sentStatus = entity.getSentStatus();
        if (sentStatus != null) {
            stmt.bindString(5, sentStatus);
        }

        String senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindString(6, senderId);
        }
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(7, targetId);
        }
        // sentTime is a primitive, so it is bound without a null check and always satisfies the
        // NOT NULL constraint on its column.
        stmt.bindLong(8, entity.getSentTime());
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }

        String textMessage = entity.getTextMessage();
        if (textMessage != null) {
            stmt.bindString(10, textMessage);
        }
        String fileExt = entity.getFileExt();
        if (fileExt != null) {
            stmt.bindString(11, fileExt);
        }
        String fileDisplayName = entity.getFileDisplayName();
        if (fileDisplayName != null) {
            stmt.bindString(12, fileDisplayName);
        }
        stmt.bindLong(13, entity.getFileSize());
        String fileLocalPath = entity.getFileLocalPath();
        if (fileLocalPath != null) {
            stmt.bindString(14, fileLocalPath);
        }
        String fileRemoteUrl = entity.getFileRemoteUrl();
        if (fileRemoteUrl != null) {
            stmt.bindString(15, fileRemoteUrl);
        }
        String fileMd5 = entity.getFileMd5();
        if (fileMd5 != null) {
            stmt.bindString(16, fileMd5);
        }

        // The int values bound at 18 and 19 are widened to long for binding; SQLite stores all
        // three as INTEGER.
        stmt.bindLong(17, entity.getVVduration());
        stmt.bindLong(18, entity.getVIheight());
        stmt.bindLong(19, entity.getVIwidth());

        String iThumbPath = entity.getIThumbPath();
        if (iThumbPath != null) {
            stmt.bindString(20, iThumbPath);
        }
        String iThumbUrl = entity.getIThumbUrl();
        if (iThumbUrl != null) {
            stmt.bindString(21, iThumbUrl);
        }
        // The boolean becomes 1 or 0 because SQLite has no boolean type; readEntity turns it back
        // with != 0.
        stmt.bindLong(22, entity.getICompress() ? 1L : 0L);

        String REname = entity.getREname();
        if (REname != null) {
            stmt.bindString(23, REname);
        }
        // Index 24 is the last column, so a new column would be bound at 25 here and read at
        // offset + 24 in both readEntity methods.
        stmt.bindLong(24, entity.getREdiamonds());
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but against Android's own statement
     * type; the two must stay identical or rows written through one path would differ from rows
     * written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ChatEntity entity) {
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(3, msgId);
        }
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(4, msgType);
        }
        String sentStatus = entity.getSentStatus();
        if (sentStatus != null) {
            stmt.bindString(5, sentStatus);
        }

        String senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindString(6, senderId);
        }
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(7, targetId);
        }
        stmt.bindLong(8, entity.getSentTime());
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }

        String textMessage = entity.getTextMessage();
        if (textMessage != null) {
            stmt.bindString(10, textMessage);
        }
        String fileExt = entity.getFileExt();
        if (fileExt != null) {
            stmt.bindString(11, fileExt);
        }
        String fileDisplayName = entity.getFileDisplayName();
        if (fileDisplayName != null) {
            stmt.bindString(12, fileDisplayName);
        }
        stmt.bindLong(13, entity.getFileSize());
        String fileLocalPath = entity.getFileLocalPath();
        if (fileLocalPath != null) {
            stmt.bindString(14, fileLocalPath);
        }
        String fileRemoteUrl = entity.getFileRemoteUrl();
        if (fileRemoteUrl != null) {
            stmt.bindString(15, fileRemoteUrl);
        }
        String fileMd5 = entity.getFileMd5();
        if (fileMd5 != null) {
            stmt.bindString(16, fileMd5);
        }

        stmt.bindLong(17, entity.getVVduration());
        stmt.bindLong(18, entity.getVIheight());
        stmt.bindLong(19, entity.getVIwidth());

        String iThumbPath = entity.getIThumbPath();
        if (iThumbPath != null) {
            stmt.bindString(20, iThumbPath);
        }
        String iThumbUrl = entity.getIThumbUrl();
        if (iThumbUrl != null) {
            stmt.bindString(21, iThumbUrl);
        }
        stmt.bindLong(22, entity.getICompress() ? 1L : 0L);

        String REname = entity.getREname();
        if (REname != null) {
            stmt.bindString(23, REname);
        }
        stmt.bindLong(24, entity.getREdiamonds());
    }


    /**
     * Reads only the first column of this entity's block, so offset must point at _id; a NULL
     * there yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is the cursor column where this entity's columns begin: 0 for a plain query, larger
     * when the row also holds other tables' columns. With offset 0, sentTime is read from column
     * 7; with offset 5 it is read from column 12.
     */
    @Override
    public ChatEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so that NULL becomes null, while NOT NULL columns are
        // read straight into primitives; the argument order must match the ChatEntity
        // constructor's parameter order.
        ChatEntity entity = new ChatEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sentStatus

                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // senderId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // targetId
                cursor.getLong(offset + 7), // sentTime
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // extra

                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // textMessage
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fileExt
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fileDisplayName
                cursor.getLong(offset + 12), // fileSize
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // fileLocalPath
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fileRemoteUrl
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // fileMd5

                cursor.getLong(offset + 16), // VVduration
                cursor.getInt(offset + 17), // VIheight
                cursor.getInt(offset + 18), // VIwidth

                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // iThumbPath
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // iThumbUrl
                cursor.getShort(offset + 21) != 0, // iCompress

                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // REname
                cursor.getInt(offset + 23) // REdiamonds
        );
        return entity;
    }

    /**
     * Refreshes an existing instance in place using the same offsets as the constructing
     * readEntity; every field is overwritten, so a field not set here would keep its old value
     * after a refresh.
     */
    @Override
    public void readEntity(Cursor cursor, ChatEntity entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));

        entity.setMsgId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSentStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));

        entity.setSenderId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTargetId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSentTime(cursor.getLong(offset + 7));
        entity.setExtra(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));

        entity.setTextMessage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFileExt(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFileDisplayName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFileSize(cursor.getLong(offset + 12));
        entity.setFileLocalPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFileRemoteUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFileMd5(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));

        entity.setVVduration(cursor.getLong(offset + 16));
        entity.setVIheight(cursor.getInt(offset + 17));
        entity.setVIwidth(cursor.getInt(offset + 18));

        entity.setIThumbPath(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIThumbUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Any nonzero stored value maps to true: 1 gives true and 0 gives false.
        entity.setICompress(cursor.getShort(offset + 21) != 0);

        entity.setREname(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setREdiamonds(cursor.getInt(offset + 23));
    }

    /**
     * Called after an insert with SQLite's rowid; because _id is INTEGER PRIMARY KEY, rowid and
     * _id are the same value, so writing it onto the entity lets later updates and deletes find
     * the row.
     */
    @Override
    public final Long updateKeyAfterInsert(ChatEntity entity, long rowId) {
        entity.setID(rowId);
        return rowId;
    }

    /**
     * Null-safe: a null entity yields null rather than throwing, unlike hasKey.
     */
    @Override
    public Long getKey(ChatEntity entity) {
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity; greenDAO's save updates the row when this is true and inserts it
     * otherwise.
     */
    @Override
    public boolean hasKey(ChatEntity entity) {
        return entity.getID() != null;
    }

    /**
     * Returning true lets greenDAO refresh existing instances through the three-argument
     * readEntity rather than only building new objects.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
