/*
 * greenDAO row for a goal, read and written whole. repeatTime goes through RepeatTimeConverter
 * into one comma-joined column, and repeatSearch holds the same days in a form that LIKE patterns
 * can match. beOverdue, progress and nowTime are set in memory for the day on show, and they start
 * empty on each load.
 */
package com.prilania.vtbsignin.entitys;

import android.text.TextUtils;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.converter.PropertyConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A goal: a date range, a count to reach per day, and the weekdays (repeatTag 1) or days of the
 * month (repeatTag 2) it repeats on. The last three fields are per-day display state, not stored.
 */
@Entity
public class LabelEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    private Long _id;
    private String name;
    /** The reward text. */
    private String promptLanguage;
    /**
     * The start date is kept as separate numbers, with month 1-12, as DataProvider fills them from
     * the yyyy, M and d patterns.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    /**
     * Open-ended goals use a far-future end. For example, a preset made in 2024 gets endYear 2224,
     * with month 1 and day 0.
     */
    private int endYear;
    private int endMonth;
    private int endDay;
    private String startWeek;
    private String endWeek;
    /**
     * How many times per repeat day the goal must be done. The presets use 1.
     */
    private int targetCount;
    /** 1 weekly, 2 monthly. */
    private int repeatTag;
    /**
     * With repeatTag 1 the tokens are the weekday labels 周一 to 周日, and with repeatTag 2 they are
     * day numbers as text, matching DataProvider's two lists. repeatSearch must be rebuilt from
     * this list on every change. Because each day is wrapped in commas, the pattern %,1,% finds
     * day 1 in ",1,,11," but not in ",11," alone.
     */
    @Convert(converter = RepeatTimeConverter.class, columnType = String.class)
    private List<String> repeatTime;
    /** The repeat days each wrapped in commas, e.g. ",1,,3,", for LIKE queries. */
    private String repeatSearch;
    private long createTime;

    @Transient
    private boolean beOverdue;
    /**
     * Count done toward targetCount on the day on show. It is 0 after each fresh load.
     */
    @Transient
    private int progress;
    @Transient
    private String nowTime;

    public LabelEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPromptLanguage() {
        return this.promptLanguage;
    }

    public void setPromptLanguage(String promptLanguage) {
        this.promptLanguage = promptLanguage;
    }

    public int getStartYear() {
        return this.startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public int getStartMonth() {
        return this.startMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public int getStartDay() {
        return this.startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public int getEndYear() {
        return this.endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public int getEndMonth() {
        return this.endMonth;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public int getEndDay() {
        return this.endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public String getStartWeek() {
        return this.startWeek;
    }

    public void setStartWeek(String startWeek) {
        this.startWeek = startWeek;
    }

    public String getEndWeek() {
        return this.endWeek;
    }

    public void setEndWeek(String endWeek) {
        this.endWeek = endWeek;
    }

    public int getTargetCount() {
        return this.targetCount;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public int getRepeatTag() {
        return this.repeatTag;
    }

    public void setRepeatTag(int repeatTag) {
        this.repeatTag = repeatTag;
    }

    public List<String> getRepeatTime() {
        return this.repeatTime;
    }

    public void setRepeatTime(List<String> repeatTime) {
        this.repeatTime = repeatTime;
    }

    public String getRepeatSearch() {
        return this.repeatSearch;
    }

    public void setRepeatSearch(String repeatSearch) {
        this.repeatSearch = repeatSearch;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isBeOverdue() {
        return this.beOverdue;
    }

    public void setBeOverdue(boolean beOverdue) {
        this.beOverdue = beOverdue;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getNowTime() {
        return this.nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * Stores the repeat days as one comma-joined column; the empty string stands for no days.
     */
    public static class RepeatTimeConverter implements PropertyConverter<List<String>, String> {
        /**
         * The empty-string check matters because "".split(",") gives one empty token, so without
         * it a goal with no days would load as [""]. The method returns a new ArrayList, so
         * callers may add or remove days.
         */
        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            if (databaseValue.isEmpty()) {
                return new ArrayList<>();
            }
            return new ArrayList<>(Arrays.asList(databaseValue.split(",")));
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            // Joins with bare commas, so [周一, 周三] becomes "周一,周三". A token that contains a comma
            // would load back as two, and split drops trailing empty tokens on load.
            return entityProperty == null ? null : TextUtils.join(",", entityProperty);
        }
    }
}
