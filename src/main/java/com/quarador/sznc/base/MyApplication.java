/*
 * Application entry point that keeps a static context and instance, configures AutoSize screen
 * adaptation, and uses reflection to try to stop the hidden API warning dialog. On each launch it
 * writes several MSPUtils initialisation flags as false. Only when the isfrist flag is stored
 * false does it then start crash reporting, the share SDKs, the voice recorder and the video
 * player library, and set the matching flags to true.
 */
package com.quarador.sznc.base;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

import tech.oom.idealrecorder.IdealRecorder;

public class MyApplication extends MultiDexApplication {
    /**
     * Set in onCreate, so getContext returns null if called before the application is created.
     */
    public static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    private static MyApplication instance;


    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        instance = this;
        InitData();
        closeAndroidPDialog();
        // "jwd" and "isInitVoice" are the same keys as SPFixed.Jwd and SPFixed.isInitVoice, so
        // these writes reset those entries too.
        MSPUtils.put("jwd", false);
        MSPUtils.put(SPFixed.initSDK, false);//判断初始化工具
        MSPUtils.put("isInitVoice", false);
        // isfrist defaults to true when absent, so on a fresh install this block is skipped and
        // none of these SDKs start here.
        if (!(boolean) MSPUtils.get("isfrist", true)) {
            //初始化友盟
            initUmeng();
            //初始化bugly
            initBuly();
            //监测语音
            IdealRecorder.init(getContext());
            MSPUtils.put(SPFixed.isInitVoice, true);

            //海康SDK初始化
            HikVideoPlayerFactory.initLib(null, true);//null --> Application, logEnable --> true
            // initUmeng already set SPFixed.initUmeng to true, so writing it again here does not
            // change its value.
            MSPUtils.put(SPFixed.initSDK, true);
            MSPUtils.put(SPFixed.initUmeng, true);
            MSPUtils.put(SPFixed.initHIK, true);

        }
    }

    private void initBuly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel("zsnc_test");  //设置渠道
        // The version string from Common.getVersion is trimmed so surrounding whitespace does not
        // reach the crash reports.
        strategy.setAppVersion(Common.getVersion().trim());
        strategy.setAppPackageName("com.quarador.sznc");

        // 初始化Bugly
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    public void initUmeng() {

        // The braces below only group the platform settings. SPFixed.initUmeng is set true at
        // their end, after the DouYin API is configured.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "sznc", UMConfigure.DEVICE_TYPE_PHONE, "");
        {
            // 微信设置
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
            PlatformConfig.setWXFileProvider("com.tencent.sample2.fileprovider");

            // QQ与QQ空间设置
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            PlatformConfig.setQQFileProvider("com.tencent.sample2.fileprovider");


            //抖音的
            DouYinOpenApiFactory.init(new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"));
            MSPUtils.put(SPFixed.initUmeng, true);
        }

    }

    private void InitData() {
        //初始化屏幕适配框架
        AutoSize.initCompatMultiProcess(this);
        // setCustomFragment(true) lets fragments supply their own adaptation parameters. The
        // listener only logs each adapted target's class name before and after adaptation.
        AutoSizeConfig.getInstance()
                //是否让框架支持自定义 Fragment 的适配参数
                .setCustomFragment(true)
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }
                });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    private void closeAndroidPDialog() {
        // The two try blocks are separate so a failure in the first lookup does not stop the
        // second. Any exception is printed and startup continues.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Fetches the current ActivityThread through its static method and sets its
            // mHiddenApiWarningShown field to true, so that instance records the warning as
            // already shown.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
