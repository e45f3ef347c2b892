package com.zy.gamlib.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The Application named in the manifest; the rest of the code reaches the process context through it. */
public class BaseApplication extends Application {
    public static BaseApplication instance;
    public static Context appContext;
    public static AppManager appManager = new AppManager();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        Utils.init(this);
    }
}
