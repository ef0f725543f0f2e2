/*
 * Maps LabelProgressEntity objects to LABEL_PROGRESS_ENTITY, whose rows hold a labelId, a time
 * string and a count. labelId and time are nullable, so bindValues skips them when they are null
 * and readEntity turns NULL back into null. count is a primitive int in a NOT NULL column. The
 * table declares no constraint tying LABEL_ID to LABEL_ENTITY, so the only link between them is
 * the value written here.
 */
package com.prilania.vtbsignin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.prilania.vtbsignin.entitys.LabelProgressEntity;

/**
 * DAO for table "LABEL_PROGRESS_ENTITY".
 */
public class LabelProgressEntityDao extends AbstractDao<LabelProgressEntity, Long> {

    public static final String TABLENAME = "LABEL_PROGRESS_ENTITY";

    /**
     * Properties of entity LabelProgressEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * A boxed Long, unlike the primitive fields, so null is a valid value and maps to a NULL
         * column.
         */
        public final static Property LabelId = new Property(1, Long.class, "labelId", false, "LABEL_ID");
        /**
         * Kept as plain text, and this class enforces no format on it.
         */
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
    }

    public LabelProgressEntityDao(DaoConfig config) {
        super(config);
    }

    public LabelProgressEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // LABEL_ID is INTEGER without NOT NULL so that a null labelId can be stored; COUNT is NOT
        // NULL to match the int field.
        db.execSQL("CREATE TABLE " + constraint + "\"LABEL_PROGRESS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"LABEL_ID\" INTEGER," + // 1: labelId
                "\"TIME\" TEXT," + // 2: time
                "\"COUNT\" INTEGER NOT NULL );"); // 3: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABEL_PROGRESS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LabelProgressEntity entity) {
        // With bindings cleared, a skipped null _id, labelId or time is stored as NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long labelId = entity.getLabelId();
        if (labelId != null) {
            // labelId (ordinal 1) binds at index 2, and readEntity reads it at offset + 1.
            stmt.bindLong(2, labelId);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
        // The int count widens to long for binding and is read back with getInt.
        stmt.bindLong(4, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LabelProgressEntity entity) {
        // Same binding as above, through greenDAO's wrapper of the platform statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LabelProgressEntity readEntity(Cursor cursor, int offset) {
        LabelProgressEntity entity = new LabelProgressEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LabelProgressEntity entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Checking isNull before getLong keeps a NULL labelId as null instead of 0.
        entity.setLabelId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(LabelProgressEntity entity, long rowId) {
        // Writes the SQLite row id into _id so that later updates and deletes can find this row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LabelProgressEntity entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LabelProgressEntity entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
