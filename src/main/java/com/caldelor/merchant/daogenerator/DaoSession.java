/*
 * Per-session holder of the MessageBoxDao. It clones the config from DaoMaster and attaches an
 * identity scope of the requested type. It then registers the DAO under the MessageBox entity
 * class, so generic session calls on MessageBox objects reach it.
 */
package com.caldelor.merchant.daogenerator;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final MessageBoxDao messageBoxDao;

    private final DaoConfig daoConfig;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set on the next line private to this session instead of
        // altering the config held by DaoMaster.
        daoConfig = daoConfigMap.get(MessageBoxDao.class).clone();
        daoConfig.initIdentityScope(type);

        this.messageBoxDao = new MessageBoxDao(daoConfig, this);

        registerDao(MessageBox.class, messageBoxDao);
    }

    public MessageBoxDao getMessageBoxDao() {
        return messageBoxDao;
    }
}
