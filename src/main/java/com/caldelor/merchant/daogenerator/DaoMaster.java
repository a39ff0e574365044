/*
 * Entry point of the greenDAO schema. Its static helpers create or drop the single MessageBox
 * table. An instance bound to an open database registers MessageBoxDao's config, and each
 * newSession call hands that config map to a new DaoSession.
 */
package com.caldelor.merchant.daogenerator;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
	public static final int SCHEMA_VERSION = 1;

	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        MessageBoxDao.createTable(db, ifNotExists);
	}

	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        MessageBoxDao.dropTable(db, ifExists);
     }

	public DaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		// Registration fills daoConfigMap, which DaoSession reads by MessageBoxDao.class; without
		// it the session would find no config.
		registerDaoClass(MessageBoxDao.class);
	}

	@Override
	public DaoSession newSession() {
		// The no-argument form uses the Session identity scope.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	@Override
	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}
}
