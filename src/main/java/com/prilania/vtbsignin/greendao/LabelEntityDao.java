/*
 * Maps LabelEntity objects to the LABEL_ENTITY table. The table holds a name, a prompt language,
 * start and end dates split into year, month and day integers, two week strings, a target count, a
 * repeat tag, a repeat list, a repeat search string and a creation time. bindValues writes each
 * field at its Properties ordinal plus one, and readEntity reads it at offset plus ordinal,
 * leaving nullable columns out of the bind when null and turning NULL back into null. The
 * repeatTime list has no column type of its own, so RepeatTimeConverter turns it into a single
 * string and back. LabelDaoUtil filters on REPEAT_TAG and REPEAT_SEARCH.
 */
package com.prilania.vtbsignin.greendao;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.prilania.vtbsignin.entitys.LabelEntity;
import com.prilania.vtbsignin.entitys.LabelEntity.RepeatTimeConverter;

/**
 * DAO for table "LABEL_ENTITY".
 */
public class LabelEntityDao extends AbstractDao<LabelEntity, Long> {

    public static final String TABLENAME = "LABEL_ENTITY";

    /**
     * Properties of entity LabelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PromptLanguage = new Property(2, String.class, "promptLanguage", false, "PROMPT_LANGUAGE");
        /**
         * Each date part has its own int column, so one date is spread over three columns instead
         * of being stored as a single value.
         */
        public final static Property StartYear = new Property(3, int.class, "startYear", false, "START_YEAR");
        public final static Property StartMonth = new Property(4, int.class, "startMonth", false, "START_MONTH");
        public final static Property StartDay = new Property(5, int.class, "startDay", false, "START_DAY");
        public final static Property EndYear = new Property(6, int.class, "endYear", false, "END_YEAR");
        public final static Property EndMonth = new Property(7, int.class, "endMonth", false, "END_MONTH");
        public final static Property EndDay = new Property(8, int.class, "endDay", false, "END_DAY");
        public final static Property StartWeek = new Property(9, String.class, "startWeek", false, "START_WEEK");
        public final static Property EndWeek = new Property(10, String.class, "endWeek", false, "END_WEEK");
        public final static Property TargetCount = new Property(11, int.class, "targetCount", false, "TARGET_COUNT");
        /**
         * LabelDaoUtil treats tag 1 as matching a week token in REPEAT_SEARCH and tag 2 as
         * matching a day token.
         */
        public final static Property RepeatTag = new Property(12, int.class, "repeatTag", false, "REPEAT_TAG");
        /**
         * The Java field is a List of strings, but the column is TEXT; repeatTimeConverter
         * converts between the two.
         */
        public final static Property RepeatTime = new Property(13, String.class, "repeatTime", false, "REPEAT_TIME");
        /**
         * LabelDaoUtil searches this column with LIKE '%token%'.
         */
        public final static Property RepeatSearch = new Property(14, String.class, "repeatSearch", false, "REPEAT_SEARCH");
        public final static Property CreateTime = new Property(15, long.class, "createTime", false, "CREATE_TIME");
    }

    /**
     * One converter serves both bindValues and readEntity, so the stored string is read back by
     * the same converter that wrote it.
     */
    private final RepeatTimeConverter repeatTimeConverter = new RepeatTimeConverter();

    public LabelEntityDao(DaoConfig config) {
        super(config);
    }

    public LabelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the String and List fields get nullable TEXT columns; every int or long field is
        // NOT NULL because its Java type cannot be null.
        db.execSQL("CREATE TABLE " + constraint + "\"LABEL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"NAME\" TEXT," + // 1: name
                "\"PROMPT_LANGUAGE\" TEXT," + // 2: promptLanguage
                "\"START_YEAR\" INTEGER NOT NULL ," + // 3: startYear
                "\"START_MONTH\" INTEGER NOT NULL ," + // 4: startMonth
                "\"START_DAY\" INTEGER NOT NULL ," + // 5: startDay
                "\"END_YEAR\" INTEGER NOT NULL ," + // 6: endYear
                "\"END_MONTH\" INTEGER NOT NULL ," + // 7: endMonth
                "\"END_DAY\" INTEGER NOT NULL ," + // 8: endDay
                "\"START_WEEK\" TEXT," + // 9: startWeek
                "\"END_WEEK\" TEXT," + // 10: endWeek
                "\"TARGET_COUNT\" INTEGER NOT NULL ," + // 11: targetCount
                "\"REPEAT_TAG\" INTEGER NOT NULL ," + // 12: repeatTag
                "\"REPEAT_TIME\" TEXT," + // 13: repeatTime
                "\"REPEAT_SEARCH\" TEXT," + // 14: repeatSearch
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 15: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABEL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LabelEntity entity) {
        // Clearing is what stores each skipped null field (_id, name, promptLanguage, startWeek,
        // endWeek, repeatTime, repeatSearch) as NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String promptLanguage = entity.getPromptLanguage();
        if (promptLanguage != null) {
            stmt.bindString(3, promptLanguage);
        }
        // Bind indexes run one past the ordinals here too: startYear (ordinal 3) goes to 4, and
        // endDay (ordinal 8) goes to 9.
        stmt.bindLong(4, entity.getStartYear());
        stmt.bindLong(5, entity.getStartMonth());
        stmt.bindLong(6, entity.getStartDay());
        stmt.bindLong(7, entity.getEndYear());
        stmt.bindLong(8, entity.getEndMonth());
        stmt.bindLong(9, entity.getEndDay());

        String startWeek = entity.getStartWeek();
        if (startWeek != null) {
            stmt.bindString(10, startWeek);
        }

        String endWeek = entity.getEndWeek();
        if (endWeek != null) {
            stmt.bindString(11, endWeek);
        }
        stmt.bindLong(12, entity.getTargetCount());
        // repeatTag (ordinal 12) binds at 13, and readEntity reads it back at offset + 12.
        stmt.bindLong(13, entity.getRepeatTag());

        List<String> repeatTime = entity.getRepeatTime();
        // A null list is left unbound, so the column stores NULL and readEntity returns null for
        // it.
        if (repeatTime != null) {
            // The converted string is bound at 14, which matches ordinal 13 in readEntity.
            stmt.bindString(14, repeatTimeConverter.convertToDatabaseValue(repeatTime));
        }

        String repeatSearch = entity.getRepeatSearch();
        if (repeatSearch != null) {
            stmt.bindString(15, repeatSearch);
        }
        // createTime is the last column (ordinal 15, bind 16); LabelDaoUtil sorts by it, with ties
        // broken by _id.
        stmt.bindLong(16, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LabelEntity entity) {
        // Same binding as above, through greenDAO's wrapper of the platform statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LabelEntity readEntity(Cursor cursor, int offset) {
        LabelEntity entity = new LabelEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LabelEntity entity, int offset) {
        // As in the other DAOs, a NULL key reads as null instead of 0.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPromptLanguage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartYear(cursor.getInt(offset + 3));
        entity.setStartMonth(cursor.getInt(offset + 4));
        entity.setStartDay(cursor.getInt(offset + 5));
        entity.setEndYear(cursor.getInt(offset + 6));
        entity.setEndMonth(cursor.getInt(offset + 7));
        entity.setEndDay(cursor.getInt(offset + 8));
        // startWeek and endWeek may be NULL, unlike the int date fields read above them.
        entity.setStartWeek(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEndWeek(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTargetCount(cursor.getInt(offset + 11));
        entity.setRepeatTag(cursor.getInt(offset + 12));
        // The converter runs only for a non-NULL column; a NULL column gives a null list without
        // calling it.
        entity.setRepeatTime(cursor.isNull(offset + 13) ? null : repeatTimeConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setRepeatSearch(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateTime(cursor.getLong(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(LabelEntity entity, long rowId) {
        // Copies the SQLite row id into _id so later updates and deletes can find the row by key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LabelEntity entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LabelEntity entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
