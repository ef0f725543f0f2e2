/*
 * greenDAO row for one timetable course. The stored fields are the name, weekday and section, and
 * colorId exists only for display.
 */
package com.prilania.vtbsignin.entitys;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * One course in one timetable cell: weekday 1-7 and section (period) 1-12.
 */
@Entity
public class CurriculumEntity {
    /**
     * Null for objects made with either constructor until greenDAO inserts them.
     */
    @Id
    private Long _id;
    private String name;
    private int week;
    private int section;

    /** Colour resource id, picked when the table is drawn. */
    @Transient
    private int colorId;

    public CurriculumEntity() {
    }

    /**
     * Leaves colorId at 0 and _id null. A course that runs over several sections needs one object
     * per section, because each object holds a single section.
     */
    public CurriculumEntity(String name, int week, int section) {
        this.name = name;
        this.week = week;
        this.section = section;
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

    public int getWeek() {
        return this.week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getSection() {
        return this.section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    /**
     * This is 0 on every object loaded from the table, because the field is not stored, so set it
     * before drawing.
     */
    public int getColorId() {
        return this.colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }
}
