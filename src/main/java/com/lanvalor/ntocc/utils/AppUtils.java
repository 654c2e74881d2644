/*
 * Static helpers used across the app. They hide the soft keyboard, delete a file tree, write the
 * face SDK's liveness settings and check BaseApp's list of live activity names. They also remove
 * the per-waybill keys that the provincial location SDK keeps in SharedPreferences.
 */
package com.lanvalor.ntocc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.lanvalor.ntocc.base.BaseApp;

import java.io.File;
import java.util.List;

/**
 * 通用工具
 */
public class AppUtils {

    //收起软键盘
    public static void hideKeyBord(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view supplies the window token; it belongs to the
            // same window, so the keyboard is still hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //删除文件或目录
    public static void fileDdelete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles returns null for a plain file or on an I/O error, and then only the file
        // itself is deleted. Children go first because a directory must be empty before it can be
        // deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                fileDdelete(child);
            }
        }
        file.delete();
    }

    public static void DeleteFolder(String path) {
        // Null or empty paths do nothing.
        if (!TextUtils.isEmpty(path)) {
            fileDdelete(new File(path));
        }
    }

    //活体检测参数
    public static void setFaceConfig() {
        // The SDK's current config is read, adjusted and written back, so fields not set here keep
        // their existing values; the liveness actions and their random order come from BaseApp.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        config.setLivenessTypeList(BaseApp.livenessList);
        config.setLivenessRandom(BaseApp.isLivenessRandom);
        config.setBlurnessValue(0.5f);
        config.setBrightnessValue(40);
        config.setCropFaceValue(400);
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setOcclusionValue(0.5f);
        config.setCheckFaceQuality(true);
        config.setFaceDecodeNumberOfThreads(2);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    //本应用中是否有该类名的界面存活
    public static boolean isAppRunning(Context context, String className) {
        // Only names recorded in BaseApp.activityNames count; the context is not consulted.
        return BaseApp.activityNames.contains(className);
    }

    //删除省平台SDK本地保存的运单信息
    public static void deleteShippingNoteInfo(Context context, List<ShippingNoteInfo> list) {
        removeSdkRecords(context, list, "note:");
    }

    //删除省平台SDK本地保存的运单状态
    public static void deleteShippingNotes(Context context, List<ShippingNoteInfo> list) {
        removeSdkRecords(context, list, "state:");
    }

    //SDK 的本地记录在 hdgq_location 中，按 前缀+运单号 保存
    private static void removeSdkRecords(Context context, List<ShippingNoteInfo> list, String prefix) {
        if (context == null || list == null) {
            // A null context or list removes nothing.
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("hdgq_location", Context.MODE_PRIVATE).edit();
        for (ShippingNoteInfo info : list) {
            // Each key is the prefix plus the waybill number, e.g. number 123 with "note:" removes
            // "note:123".
            editor.remove(prefix + info.getShippingNoteNumber());
        }
        // commit writes synchronously, so the keys are gone from storage when the method returns.
        editor.commit();
    }
}
