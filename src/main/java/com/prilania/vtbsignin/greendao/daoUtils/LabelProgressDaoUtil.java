package com.prilania.vtbsignin.greendao.daoUtils;

import android.content.Context;

import com.prilania.vtbsignin.App;
import com.prilania.vtbsignin.entitys.LabelProgressEntity;
import com.prilania.vtbsignin.greendao.LabelProgressEntityDao;
import com.prilania.vtbsignin.greendao.LabelProgressEntityDao.Properties;

/**
 * Reads and writes a goal's per-day progress.
 */
public class LabelProgressDaoUtil {
    private final LabelProgressEntityDao dao;

    public LabelProgressDaoUtil(Context context) {
        dao = App.getDaoSession().getLabelProgressEntityDao();
    }

    /** The progress of goal labelId on day time (e.g. "2024-3-5"), or null if none. */
    public LabelProgressEntity getLabel(Long labelId, String time) {
        return dao.queryBuilder()
                .where(Properties.LabelId.eq(labelId), Properties.Time.eq(time))
                .limit(1)
                .unique();
    }

    /** Inserts a new row, or replaces the row with the same _id. */
    public void insertOrUpLabel(LabelProgressEntity entity) {
        dao.insertOrReplace(entity);
    }
}
