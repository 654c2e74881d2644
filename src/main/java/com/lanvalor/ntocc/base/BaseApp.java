/*
 * Runs once per process when the app starts. It keeps the application context in a static field,
 * sets up preferences, networking, location reporting, the face SDK and the image picker, and then
 * tracks live activities by class name. The static liveness list and the face license flag are
 * filled here and read elsewhere. The license flag is set asynchronously by the face SDK callback,
 * so readers may see it before initialization finishes.
 */
package com.lanvalor.ntocc.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.LocationReportingUtils;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.lzy.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化存储、网络、省平台SDK、人脸SDK、图片选择
 */
public class BaseApp extends Application {

    /**
     * Holds the application context rather than the Application itself. It is set in onCreate, so
     * getContext returns null if called before the app has been created.
     */
    private static Context context;
    //活体动作
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    //活体动作随机
    public static boolean isLivenessRandom = true;
    //存活界面的类名（AppUtils.isAppRunning）
    public static final List<String> activityNames = new ArrayList<>();

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that any helper initialized below that calls BaseApp.getContext
        // already sees a non-null value.
        context = getApplicationContext();
        MyPreferenceManager.init(this);
        OkgoUtils.init(this);
        LocationReportingUtils.getInstance().sdkInit(this);
        initFace();
        // The picker is a shared singleton, so these settings apply to every screen that opens it:
        // the camera entry is shown and at most 9 images can be picked at once.
        ImagePicker.getInstance().setShowCamera(true);
        ImagePicker.getInstance().setSelectLimit(9);
        // activityNames gets one entry per created activity instance, keyed by class name, and
        // loses one entry when an instance is destroyed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityNames.add(activity.getClass().getName());
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // List.remove(Object) removes only the first matching entry. With two instances of
                // the same activity there are two equal names, and destroying one leaves one name,
                // so the count of live instances stays right.
                activityNames.remove(activity.getClass().getName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    //人脸SDK：授权通过才置 isFaceLicense
    private void initFace() {
        // Cleared first so a repeat call still leaves exactly the three actions Eye, Mouth and
        // HeadLeftOrRight instead of appending duplicates.
        livenessList.clear();
        livenessList.add(LivenessTypeEnum.Eye);
        livenessList.add(LivenessTypeEnum.Mouth);
        livenessList.add(LivenessTypeEnum.HeadLeftOrRight);
        // Initialization finishes later through the callback. Only success sets
        // Constant.isFaceLicense to true, and failure sets it to false and logs the SDK's error
        // code and message.
        FaceSDKManager.getInstance().initialize(this, "ntocc-face-android", "idl-license.face-android", new IInitCallback() {
            @Override
            public void initSuccess() {
                Constant.isFaceLicense = true;
            }

            @Override
            public void initFailure(int errCode, String errMsg) {
                Constant.isFaceLicense = false;
                Log.w("BaseApp", "人脸SDK授权失败：" + errCode + " " + errMsg);
            }
        });
    }
}
