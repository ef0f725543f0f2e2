/*
 * Maps ClockEntity objects to rows of the CLOCK_ENTITY table through the hooks greenDAO's
 * AbstractDao calls on insert, update, load and delete. bindValues writes an entity's fields into
 * a prepared statement, and readEntity rebuilds an entity from a cursor row. updateKeyAfterInsert
 * copies the new row id back, so the object and its row share one key. The Properties ordinals,
 * bind indexes and cursor offsets have to stay in step, so adding a field means changing the
 * table, both binders and the reader together.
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

import com.prilania.vtbsignin.entitys.ClockEntity;

/**
 * DAO for table "CLOCK_ENTITY".
 */
public class ClockEntityDao extends AbstractDao<ClockEntity, Long> {

    public static final String TABLENAME = "CLOCK_ENTITY";

    /**
     * Properties of entity ClockEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the field's position in a loaded row: readEntity reads it at offset plus
         * ordinal, and bindValues writes it at ordinal plus one, so _id (0) binds at 1 and Time
         * (2) at 3.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property CompletedTime = new Property(3, long.class, "completedTime", false, "COMPLETED_TIME");
        /**
         * SQLite has no boolean type, so this is stored as an INTEGER, 1 or 0.
         */
        public final static Property IsCompleted = new Property(4, boolean.class, "isCompleted", false, "IS_COMPLETED");
        public final static Property CreateTime = new Property(5, long.class, "createTime", false, "CREATE_TIME");
    }

    public ClockEntityDao(DaoConfig config) {
        super(config);
    }

    public ClockEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is the INTEGER PRIMARY KEY, it is SQLite's rowid, so a row inserted with
        // NULL there gets a fresh id; the primitive fields are NOT NULL because their Java types
        // cannot hold null, while NAME stays nullable to match a String.
        db.execSQL("CREATE TABLE " + constraint + "\"CLOCK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"NAME\" TEXT," + // 1: name
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"COMPLETED_TIME\" INTEGER NOT NULL ," + // 3: completedTime
                "\"IS_COMPLETED\" INTEGER NOT NULL ," + // 4: isCompleted
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 5: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOCK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClockEntity entity) {
        // Clearing first leaves every parameter NULL, so a null _id or name that is skipped below
        // is stored as NULL rather than as a value left over from an earlier binding of this
        // statement.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // When no _id is bound, SQLite picks the key on insert, and updateKeyAfterInsert then
            // stores it on the entity.
            stmt.bindLong(1, _id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getCompletedTime());
        // readEntity reverses this mapping with getShort.
        stmt.bindLong(5, entity.getIsCompleted() ? 1L : 0L);
        stmt.bindLong(6, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClockEntity entity) {
        // Same binding as above, through greenDAO's wrapper of the platform statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset shifts every column index, so the same reader works when this entity's
        // columns do not start at column 0; a NULL key gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ClockEntity readEntity(Cursor cursor, int offset) {
        ClockEntity entity = new ClockEntity();
        // Delegates to the three-argument form so both load paths fill the fields the same way.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClockEntity entity, int offset) {
        // Only nullable columns are checked with isNull; the primitive fields are read directly
        // because their columns are NOT NULL.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setCompletedTime(cursor.getLong(offset + 3));
        // Any non-zero value reads as true, e.g. a stored 1 gives true and 0 gives false.
        entity.setIsCompleted(cursor.getShort(offset + 4) != 0);
        entity.setCreateTime(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(ClockEntity entity, long rowId) {
        // rowId is the _id value here because _id is the rowid; writing it back lets later update
        // or delete calls find this row by key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClockEntity entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClockEntity entity) {
        // Unlike getKey, this dereferences entity, so the argument must not be null.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
