/*
 * greenDAO table row for a timed task, and also Java-serializable. It has plain getters and
 * setters in greenDAO's style, with getIsCompleted for the boolean.
 */
package com.prilania.vtbsignin.entitys;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * A timed task: a target duration and how much of it has been done, both in seconds.
 */
@Entity
public class ClockEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until greenDAO inserts the row and assigns the key.
     */
    @Id
    private Long _id;
    private String name;
    private long time;
    private long completedTime;
    /**
     * Stored on its own rather than worked out from time and completedTime, so code that changes
     * completedTime must set this too.
     */
    private boolean isCompleted;
    /**
     * Zero until a caller sets it, since greenDAO does not fill it.
     */
    private long createTime;

    public ClockEntity() {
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

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getCompletedTime() {
        return this.completedTime;
    }

    public void setCompletedTime(long completedTime) {
        this.completedTime = completedTime;
    }

    public boolean getIsCompleted() {
        return this.isCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
