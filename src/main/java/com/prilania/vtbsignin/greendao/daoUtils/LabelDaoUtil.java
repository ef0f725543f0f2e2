package com.prilania.vtbsignin.greendao.daoUtils;

import android.content.Context;

import com.prilania.vtbsignin.App;
import com.prilania.vtbsignin.entitys.LabelEntity;
import com.prilania.vtbsignin.greendao.LabelEntityDao;
import com.prilania.vtbsignin.greendao.LabelEntityDao.Properties;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Reads and writes goals.
 */
public class LabelDaoUtil {
    private final LabelEntityDao dao;

    public LabelDaoUtil(Context context) {
        dao = App.getDaoSession().getLabelEntityDao();
    }

    public void insertLabel(LabelEntity entity) {
        dao.insert(entity);
    }

    /**
     * Goals repeating on a day: weekly ones whose repeatSearch holds weekToken and monthly ones
     * whose repeatSearch holds dayToken, oldest first. Tokens come comma-wrapped, e.g. ",周二,".
     */
    public List<LabelEntity> queryLikeRepeat(String weekToken, String dayToken) {
        QueryBuilder<LabelEntity> qb = dao.queryBuilder();
        qb.whereOr(
                qb.and(Properties.RepeatTag.eq(1), Properties.RepeatSearch.like("%" + weekToken + "%")),
                qb.and(Properties.RepeatTag.eq(2), Properties.RepeatSearch.like("%" + dayToken + "%")));
        return qb.orderAsc(Properties.CreateTime, Properties._id).list();
    }
}
