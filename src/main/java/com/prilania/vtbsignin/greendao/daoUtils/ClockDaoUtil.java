/*
 * Wraps the session's ClockEntityDao to insert, update, delete and list clock tasks, with each
 * call running on the caller's thread.
 */
package com.prilania.vtbsignin.greendao.daoUtils;

import android.content.Context;

import com.prilania.vtbsignin.App;
import com.prilania.vtbsignin.entitys.ClockEntity;
import com.prilania.vtbsignin.greendao.ClockEntityDao;

import java.util.List;

/**
 * Reads and writes clock tasks.
 */
public class ClockDaoUtil {
    private final ClockEntityDao dao;

    public ClockDaoUtil(Context context) {
        dao = App.getDaoSession().getClockEntityDao();
    }

    public void insertClock(ClockEntity entity) {
        // insert fills the entity's _id with the new row id through updateKeyAfterInsert.
        dao.insert(entity);
    }

    public void upClock(ClockEntity entity) {
        // update finds the row by the entity's _id.
        dao.update(entity);
    }

    public void deleteClock(ClockEntity entity) {
        dao.delete(entity);
    }

    /** All clocks, oldest first. */
    public List<ClockEntity> getClockAll() {
        // Clocks with the same createTime are ordered by _id, e.g. ids 3 and 5 come back as 3
        // first.
        return dao.queryBuilder()
                .orderAsc(ClockEntityDao.Properties.CreateTime, ClockEntityDao.Properties._id)
                .list();
    }
}
