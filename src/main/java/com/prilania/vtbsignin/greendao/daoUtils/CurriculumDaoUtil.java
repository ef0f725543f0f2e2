package com.prilania.vtbsignin.greendao.daoUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.prilania.vtbsignin.App;
import com.prilania.vtbsignin.entitys.CurriculumEntity;
import com.prilania.vtbsignin.greendao.CurriculumEntityDao;

import org.greenrobot.greendao.async.AsyncSession;

import java.util.List;

/**
 * Reads and writes timetable courses.
 */
public class CurriculumDaoUtil {
    private final CurriculumEntityDao dao;

    public CurriculumDaoUtil(Context context) {
        dao = App.getDaoSession().getCurriculumEntityDao();
    }

    /**
     * Inserts the courses in one transaction on a background thread; the returned session takes
     * the listener for its completion. The insert is queued on the main thread's next turn, so a
     * caller on the main thread has set its listener before the insert can complete (greenDAO
     * reports only to the listener set at completion).
     */
    public AsyncSession insertCurriculumAll(List<CurriculumEntity> list) {
        AsyncSession session = App.getDaoSession().startAsyncSession();
        new Handler(Looper.getMainLooper()).post(() -> session.insertInTx(CurriculumEntity.class, list));
        return session;
    }

    /** Courses of one section, in insertion order. */
    public List<CurriculumEntity> getCurriculumList(int section) {
        return dao.queryBuilder()
                .where(CurriculumEntityDao.Properties.Section.eq(section))
                .orderAsc(CurriculumEntityDao.Properties._id)
                .list();
    }

    public void deleteCurriculum(CurriculumEntity entity) {
        dao.delete(entity);
    }

    public void deleteAll() {
        dao.deleteAll();
    }
}
