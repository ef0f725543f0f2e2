/*
 * Maps CurriculumEntity objects to the CURRICULUM_ENTITY table, which has an id, a nullable name
 * and two integer fields, week and section. It uses the same hook pattern as the clock DAO:
 * bindValues writes each field at ordinal plus one, and readEntity reads it at offset plus
 * ordinal. CurriculumDaoUtil filters this table by section, orders it by _id and inserts batches
 * through an async session.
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

import com.prilania.vtbsignin.entitys.CurriculumEntity;

/**
 * DAO for table "CURRICULUM_ENTITY".
 */
public class CurriculumEntityDao extends AbstractDao<CurriculumEntity, Long> {

    public static final String TABLENAME = "CURRICULUM_ENTITY";

    /**
     * Properties of entity CurriculumEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Week and Section are primitive ints; getCurriculumList compares Section with eq.
         */
        public final static Property Week = new Property(2, int.class, "week", false, "WEEK");
        public final static Property Section = new Property(3, int.class, "section", false, "SECTION");
    }

    public CurriculumEntityDao(DaoConfig config) {
        super(config);
    }

    public CurriculumEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME is the only nullable data column; WEEK and SECTION are NOT NULL because their Java
        // fields are primitive ints.
        db.execSQL("CREATE TABLE " + constraint + "\"CURRICULUM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"NAME\" TEXT," + // 1: name
                "\"WEEK\" INTEGER NOT NULL ," + // 2: week
                "\"SECTION\" INTEGER NOT NULL );"); // 3: section
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRICULUM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurriculumEntity entity) {
        // Clearing makes a skipped null _id or name go in as NULL rather than as the value from
        // this statement's previous use.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // With no _id bound, SQLite assigns the next rowid on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // The int values widen to long for binding, and readEntity narrows them back with getInt.
        stmt.bindLong(3, entity.getWeek());
        stmt.bindLong(4, entity.getSection());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurriculumEntity entity) {
        // Same binding as above, through greenDAO's wrapper of the platform statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column, so a missing key never turns into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CurriculumEntity readEntity(Cursor cursor, int offset) {
        CurriculumEntity entity = new CurriculumEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CurriculumEntity entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeek(cursor.getInt(offset + 2));
        // With offset 0, for example, section is read from column 3, which matches bind index 4 in
        // bindValues.
        entity.setSection(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(CurriculumEntity entity, long rowId) {
        // Copies the SQLite row id into _id so the entity can be updated or deleted by key
        // afterwards.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CurriculumEntity entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CurriculumEntity entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
