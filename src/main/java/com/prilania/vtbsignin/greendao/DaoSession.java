/*
 * Provides one DAO per entity type, all on the same database. Each DAO gets its own clone of the
 * master's DaoConfig, with an identity scope of the chosen type, so its cached objects belong to
 * this session alone, and clear empties those caches. registerDao maps each entity class to its
 * DAO so the session's generic entity methods can find it.
 */
package com.prilania.vtbsignin.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.prilania.vtbsignin.entitys.ClockEntity;
import com.prilania.vtbsignin.entitys.CurriculumEntity;
import com.prilania.vtbsignin.entitys.LabelEntity;
import com.prilania.vtbsignin.entitys.LabelProgressEntity;

/**
 * Session over the database: one DAO per entity, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig clockEntityDaoConfig;
    private final DaoConfig curriculumEntityDaoConfig;
    private final DaoConfig labelEntityDaoConfig;
    private final DaoConfig labelProgressEntityDaoConfig;

    private final ClockEntityDao clockEntityDao;
    private final CurriculumEntityDao curriculumEntityDao;
    private final LabelEntityDao labelEntityDao;
    private final LabelProgressEntityDao labelProgressEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope off the config in the master's map,
        // which later sessions clone as well.
        clockEntityDaoConfig = daoConfigMap.get(ClockEntityDao.class).clone();
        clockEntityDaoConfig.initIdentityScope(type);

        curriculumEntityDaoConfig = daoConfigMap.get(CurriculumEntityDao.class).clone();
        curriculumEntityDaoConfig.initIdentityScope(type);

        labelEntityDaoConfig = daoConfigMap.get(LabelEntityDao.class).clone();
        labelEntityDaoConfig.initIdentityScope(type);

        labelProgressEntityDaoConfig = daoConfigMap.get(LabelProgressEntityDao.class).clone();
        labelProgressEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have scopes, because each DAO takes its
        // identity scope from the config it is given.
        clockEntityDao = new ClockEntityDao(clockEntityDaoConfig, this);
        curriculumEntityDao = new CurriculumEntityDao(curriculumEntityDaoConfig, this);
        labelEntityDao = new LabelEntityDao(labelEntityDaoConfig, this);
        labelProgressEntityDao = new LabelProgressEntityDao(labelProgressEntityDaoConfig, this);

        registerDao(ClockEntity.class, clockEntityDao);
        registerDao(CurriculumEntity.class, curriculumEntityDao);
        registerDao(LabelEntity.class, labelEntityDao);
        registerDao(LabelProgressEntity.class, labelProgressEntityDao);
    }

    public void clear() {
        // After this, loads read rows from the database again instead of returning cached objects;
        // entities that callers already hold are not changed.
        clockEntityDaoConfig.clearIdentityScope();
        curriculumEntityDaoConfig.clearIdentityScope();
        labelEntityDaoConfig.clearIdentityScope();
        labelProgressEntityDaoConfig.clearIdentityScope();
    }

    public ClockEntityDao getClockEntityDao() {
        return clockEntityDao;
    }

    public CurriculumEntityDao getCurriculumEntityDao() {
        return curriculumEntityDao;
    }

    public LabelEntityDao getLabelEntityDao() {
        return labelEntityDao;
    }

    public LabelProgressEntityDao getLabelProgressEntityDao() {
        return labelProgressEntityDao;
    }

}
