/*
 * greenDAO row holding a per-day completion count. labelId ties it to a goal, and the time string
 * ties it to a day.
 */
package com.prilania.vtbsignin.entitys;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * How many times a goal was done on one day; time is the unpadded date, e.g. "2024-3-5".
 */
@Entity
public class LabelProgressEntity {
    @Id
    private Long _id;
    private Long labelId;
    /**
     * Matched as text, so lookups must build the same unpadded form; "2024-03-05" would not find
     * the row.
     */
    private String time;
    private int count;

    public LabelProgressEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getLabelId() {
        return this.labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
