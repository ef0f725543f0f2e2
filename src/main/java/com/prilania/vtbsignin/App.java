package com.prilania.vtbsignin;

import android.app.Application;

import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbsignin.greendao.DaoMaster;
import com.prilania.vtbsignin.greendao.DaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Sets up the toast helper and the database once per process.
 */
public class App extends Application {
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        // No identity scope: every query returns fresh entities, so a day without a progress row
        // shows 0 instead of a value left on a cached entity.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "vtbsignin.db").getWritableDb())
                .newSession(IdentityScopeType.None);
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
