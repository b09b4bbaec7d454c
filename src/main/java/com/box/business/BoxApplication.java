/*
 * Sets up process-wide state when the app starts. It keeps itself in a static field for getApp and
 * reads the channel id from the manifest meta-data. It then opens StrategyDao and the shared
 * ImageLoader, which must both be ready before any screen uses them.
 */
package com.box.business;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mx.jalsatix.crack.ErrorReporter;
import com.mx.jalsatix.crack.StrategyDao;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class BoxApplication extends Application {

    /**
     * Null until onCreate runs, so getApp returns null if it is called earlier.
     */
    private static BoxApplication app;
    /** 渠道号，取自AndroidManifest中的UMENG_CHANNEL */
    public static String cid;

    public static BoxApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        try {
            // If the package lookup fails, the error is only logged and cid stays null.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            cid = info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
        }
        StrategyDao.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
