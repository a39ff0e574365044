/*
 * Sets up app-wide services once, when the process starts. onCreate records the instance, opens
 * the local database and keeps one session, and registers with the push service. It then stores
 * itself as a static context and initialises the chat helper with it. Other code reaches these
 * through getInstance, appContext and getDaoSession.
 */
package com.caldelor.merchant.presentation.view;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caldelor.merchant.daogenerator.DaoMaster;
import com.caldelor.merchant.daogenerator.DaoSession;
import com.caldelor.merchant.daogenerator.DevOpenHelper;
import com.caldelor.merchant.service.MyPushIntentService;
import com.hyphenate.easeui.ChatHelper;
import com.umeng.message.PushAgent;

public class ZnkeApplication extends Application {
    private static Application instance = null;
    public static Context appContext;


    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before the init calls, so getInstance already returns this object while
        // they run.
        instance = this;
        initDatabase();
        initPush();

        appContext=this;
        ChatHelper.getInstance().init(appContext);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private PushAgent pushAgent;
    public DaoSession daoSession;

    private void initDatabase (){
        // Opens or creates "znke.db" for writing and keeps a single session for the whole process.
        // getDaoSession returns null until this has run.
        DevOpenHelper helper = new DevOpenHelper(this, "znke.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    private void initPush(){
        pushAgent = PushAgent.getInstance(this);
        pushAgent.register(new PushRegisterCallback(this));
        pushAgent.setPushIntentServiceClass(MyPushIntentService.class);
    }
}
