/*
 * Keeps shipping notes reported to a location platform through LocationOpenApi while they are in
 * transit, and posts the outcome of most platform calls to the backend. sdkInit must run first.
 * hasShippingOrder or a setSdk* method then turns the backend's in-transit, deleted and newly
 * loaded notes into ShippingNoteInfo batches. Each batch goes through getAppSdkAuth, which fetches
 * credentials and calls auth, and is then started, paused, restarted or stopped according to a
 * stage number. The single instance shares shippinfoList, the notes currently tracked, which the
 * callbacks grow and trim, and a Handler loop that sends again after the longest interval the
 * platform returns plus 30 s. The *One methods form a separate path that reports each stage's
 * outcome to one LocationReportingCallBack.
 */
package com.lanvalor.ntocc.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lanvalor.ntocc.bean.HaseShangBaoOrder;
import com.lanvalor.ntocc.bean.ShangBaoBean;
import com.lanvalor.ntocc.bean.ShengSDKBean;
import com.lanvalor.ntocc.bean.UserInfoBean;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field below belongs to the one instance from getInstance, so the tracked notes, the
 * fallback identity and the send timer are shared by all callers in the process.
 */
public class LocationReportingUtils {

    private static final String TAG = "LocationReportingUtils";

    /**
     * Stays null until sdkInit runs; every LocationOpenApi and AppUtils call below passes it, so
     * sdkInit has to come before any other method.
     */
    private Context context;

    /**
     * volatile, so the double-checked lock in getInstance cannot let another thread see the
     * reference before the constructor has finished.
     */
    private static volatile LocationReportingUtils instance = null;

    /**
     * Set to true by start, send, pause, restart and stop, and never reset in this class;
     * setSdkStartHuanChe pauses directly only once one of those paths has run.
     */
    private boolean isSdkStart = false;

    /**
     * Fallback identity: getAppSdkPause uses these when Constant holds an empty name or plate, and
     * hasShippingOrder copies them into Constant if a flag-8 request fails. setSdkLoginOut and
     * initData write them.
     */
    String driverName;
    String vehicleNumber;

    /**
     * The notes being reported. setAppSdkSend sends all of them each cycle, hasShippingOrder
     * rebuilds the list, start callbacks add to it, and pause and stop callbacks remove entries by
     * matching shipping note number.
     */
    List<ShippingNoteInfo> shippinfoList = new ArrayList<>();

    /**
     * Built without a Looper argument, so it posts to the looper of whichever thread first calls
     * getInstance, and that thread must already have one.
     */
    private Handler handler = new Handler();
    /**
     * One send cycle. startKeepLive schedules it, and each successful send schedules the next,
     * which keeps reporting going for as long as notes are tracked.
     */
    private Runnable keepLiveRunnable = new Runnable() {
        @Override
        public void run() {
            setAppSdkSend();
        }
    };

    /**
     * Double-checked locking: the unsynchronized check avoids taking the lock once the instance
     * exists, and the second check stops two threads that both saw null from building two
     * instances.
     */
    public static LocationReportingUtils getInstance() {
        if (instance == null) {
            synchronized (LocationReportingUtils.class) {
                if (instance == null) {
                    instance = new LocationReportingUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 Sdk
     *
     * @param context 全局上下文
     */
    public void sdkInit(Application context) {
        // Initializes the SDK before any auth, start or send call can use it; the same Application
        // is kept as the context for those calls.
        LocationOpenApi.init(context);
        this.context = context;

    }

    /**
     * 判断用户是否登录
     *
     * @return true | false
     */
    public boolean isLogin() {
        // Logged in means a non-empty stored token. A missing key falls back to "", so it counts
        // as logged out.
        return !"".equals(MyPreferenceManager.getString("token", ""));
    }


    /**
     * 设置sdkLoginOut
     */
    public void setSdkLoginOut(int status, String loginOut, String vehicleNumber, String driverName) {
        // A blank argument keeps the last known name or plate instead of erasing it, so the pause
        // below can still fall back on it when Constant is empty.
        if (!TextUtils.isEmpty(vehicleNumber)){
            this.vehicleNumber = vehicleNumber;
        }
        if (!TextUtils.isEmpty(driverName)){
            this.driverName = driverName;
        }
        // Pauses every tracked note. With status 8 the pause result runs initData(8), which leads
        // to a restart. With any other status the tracked list is trimmed, or cleared if the user
        // is no longer logged in.
        getAppSdkPause(shippinfoList, status, loginOut);
    }


    /**
     * 老司机收到调单推送-暂停调单
     */
    public void setSdkTiaoDan(String shippingNoteNumber) {
        // Only tracked notes whose number equals the pushed one are paused. If none match, or
        // nothing is tracked, the backend list is fetched again with flag 4, which authenticates
        // and restarts whatever the backend still lists.
        if (shippinfoList.size() > 0) {
            List<ShippingNoteInfo> list = new ArrayList<>();
            for (int i = 0; i < shippinfoList.size(); i++) {
                if (shippinfoList.get(i).getShippingNoteNumber().equals(shippingNoteNumber)) {
                    list.add(shippinfoList.get(i));
                }
            }
            if (list.size() > 0) {
                Log.w(TAG, "老司机收到推送：应该暂停，运单运输中的运单中有推送的订单直接暂停");
                // Status 0, so the pause result only removes these notes from the tracked list, or
                // empties it when the user is logged out.
                getAppSdkPause(list, 0, "[03]换手机 换车 换人");
            } else {
                Log.w(TAG, "老司机收到推送：应该暂停运单，运输中的运单中没有有推送的订单，重新restart，在restart调暂停");

                hasShippingOrder(4, "[02]换手机 换车 换人 有运单被调单重新校验运输中的订单对比取消被调整的单子");

            }
        } else {
            Log.w(TAG, "老司机收到推送：应该暂停运单运输中的，运单为0，重新restart校验");

            hasShippingOrder(4, "[02]换手机 换车 换人 有运单被调走重新校验运输中的订单对比取消被调整的单子");

        }
    }


    /**
     * * 老司机进行时
     *
     * @param list
     */
    public void setSdkStartAdd(List<ShippingNoteInfo> list) {
        // Only a batch added to an empty list triggers an immediate send. Later batches are picked
        // up by the send already scheduled. Note numbers are not checked for duplicates here.
        if (shippinfoList.size() == 0) {
            shippinfoList.addAll(list);
            setAppSdkSend();
        } else {
            shippinfoList.addAll(list);
        }
    }

    /**
     * 运单结束的时候在运输中的运单list中删除
     *
     * @param list
     */
    public void setSdkStartRemove(List<ShippingNoteInfo> list) {
        // Only the first element of list is looked up. 99999 marks no match. If the number appears
        // twice, the last index found is removed, one entry per call.
        if (shippinfoList != null && shippinfoList.size() > 0) {
            int i = 99999;
            for (int j = 0; j < shippinfoList.size(); j++) {
                if (shippinfoList.get(j).getShippingNoteNumber().equals(list.get(0).getShippingNoteNumber())) {
                    i = j;
                }
            }
            if (i != 99999) {
                shippinfoList.remove(i);
            }
        }
    }

    public void setSdkStartHuanChe() {
        // With tracked notes and a prior SDK call, everything is paused with status 8, and that
        // result runs initData(8) to restart under the new profile. Otherwise initData(1) compares
        // the profile and pauses through hasShippingOrder(8) only if the name or plate changed.
        if (shippinfoList.size() > 0 && isSdkStart) {
            getAppSdkPause(shippinfoList, 8, "[03]换车 换人");
        } else {
            initData(1, "更新车辆姓名信息");
        }
    }


    /**
     * 设置sdkStop
     * 运单被删除，在运输中的运单list中删除这个运单，并把这个运单停止
     */
    public void setSdkStop(String shippingNoteNumber) {
        // Collects every tracked note with this number and stops them. A number that is not
        // tracked leads to no call at all. Removal from the tracked list happens only in the stop
        // success callback.
        List<ShippingNoteInfo> list = new ArrayList<>();
        for (int i = 0; i < shippinfoList.size(); i++) {
            if (shippinfoList.get(i).getShippingNoteNumber().equals(shippingNoteNumber)) {
                list.add(shippinfoList.get(i));
            }
        }
        if (list.size() > 0) {
            Log.w(TAG, "运单被删除准备停止这条运单");
            getAppSdkStop(list, "[01]运单被删除 运单后台卸货");
        }

    }


    /**
     * 开始定时器
     */
    private void startKeepLive(long time) {
        // Removing the pending runnable first keeps at most one scheduled keep-alive send, however
        // often this is called. time is in milliseconds, as postDelayed expects.
        if (handler != null && keepLiveRunnable != null) {
            handler.removeCallbacks(keepLiveRunnable);
            // The log uses integer seconds, for example 150000 ms prints 150.
            Log.w(TAG, String.format("againSendInfo: 下一次发送%s秒", time / 1000));
            handler.postDelayed(keepLiveRunnable, time);
        }
    }


    /**
     * 个人中心接口
     * 判断用户车辆信息是否更新成功
     * 对比车辆信息是否存在变化，如果存在变化需要暂停运输中的订单，如果没变化按正常流程走
     */
    public void initData(final int flag, final String remark) {
        // Loads the profile from the backend and compares the name and plate with those in
        // Constant. Flag 8 adopts the profile and restarts. Flags 0 and 1 check for a change: a
        // change leads to a pause with status 8, and no change stores the profile. Only flag 0
        // then restarts.
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.me_center, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                try {
                    JSONObject dataObject = new JSONObject(result);
                    UserInfoBean userInfoBean = GsonUtil.gsonIntance().gsonToBean(dataObject.toString(), UserInfoBean.class);
                    Log.w(TAG, "调用个人中心接口状态" + flag);
                    // Flag 8 arrives after a pause for a changed driver or vehicle. The new
                    // profile goes into Constant first, so the restart at stage 4 reports under
                    // it.
                    if (flag == 8) {
                        Constant.setDriverName(userInfoBean.getData().getName());
                        Constant.setVehicleNumber(userInfoBean.getData().getVehicleLicense());
                        hasShippingOrder(4, remark);
                    } else {
                        // && binds tighter than ||. A change is a non-empty stored plate that
                        // differs, or a non-empty stored name that differs, so an empty stored
                        // value never counts as a change.
                        if (!TextUtils.isEmpty(Constant.getVehicleNumber()) && !Constant.getVehicleNumber().equals(userInfoBean.getData().getVehicleLicense()) || !TextUtils.isEmpty(Constant.getDriverName()) && !Constant.getDriverName().equals(userInfoBean.getData().getName())) {
                            Log.w(TAG, "准备暂停换人换车");

                            // The new identity goes only into the fields. Constant keeps the old
                            // one, which the stage-8 pause still uses. initData(8) later writes
                            // the new one to Constant. hasShippingOrder copies these fields into
                            // Constant only if its request fails.
                            driverName = userInfoBean.getData().getName();
                            vehicleNumber = userInfoBean.getData().getVehicleLicense();

                            hasShippingOrder(8, "[03]换车 换人");
                        } else {
                            Constant.setDriverName(userInfoBean.getData().getName());
                            Constant.setVehicleNumber(userInfoBean.getData().getVehicleLicense());

                            // Flag 8 never reaches this branch, because the outer if takes it. So
                            // only flag 0 goes on to a restart, and flag 1 ends here with the
                            // profile stored.
                            if (flag == 0 || flag == 8) {
                                hasShippingOrder(4, remark);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed profile response is only logged. Nothing is paused, restarted or
                    // reported.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean e) {
                // Under flag 8 the notes are paused; restart them under the identity already known.
                if (flag == 8) {
                    hasShippingOrder(4, remark);
                }
            }
        });
    }


    /**
     * 第一步对接口 调用后台接口获取认证参数
     *
     * @param branchCode 分支编码
     * @param stage      认证成功后要执行的操作
     * @param list       上报运单
     * @param remark     上报备注
     */
    public void getAppSdkAuth(String branchCode, final int stage, final List<ShippingNoteInfo> list, final String remark) {
        // Stage selects what follows a successful auth: 1 start, 2 send, 3 or 8 pause, 4 restart,
        // 5 stop. Any other value, such as 0 or 11, ends after auth. Every failure before auth is
        // reported as stage 0 with status 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("branchCode", branchCode);
        String jsonString = JSON.toJSONString(list);
        Log.w(TAG, "调用getAppSDK" + jsonString + "状态" + stage);
        OkgoUtils.get(HttpPath.getAppSDK, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                try {
                    JSONObject dataObject = new JSONObject(result);
                    ShengSDKBean shengSDKBean = GsonUtil.gsonIntance().gsonToBean(dataObject.toString(), ShengSDKBean.class);
                    // Reporting goes ahead only when the backend answers isReport "yes". A missing
                    // body or data, or any other value, is reported as a stage-0 failure, and no
                    // platform call is made.
                    if (shengSDKBean == null || shengSDKBean.getData() == null || !"yes".equals(shengSDKBean.getData().getIsReport())) {
                        AppSendLocation(list, 0, 1, "", "getAppSDK接口返回不需要上报：isReport不为yes");
                        return;
                    }

                    // The app id, secret, sender code and environment all come from this response.
                    // The SDK call that follows runs only inside onSuccess, so it always comes
                    // after auth has completed.
                    LocationOpenApi.auth(context, shengSDKBean.getData().getAndroidAppId(), shengSDKBean.getData().getAndroidAppSecurity(), shengSDKBean.getData().getEnterpriseSenderCode(), shengSDKBean.getData().getEnvironment(), new OnResultListener() {
                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            AppSendLocation(list, 0, 1, errorCode, "调用auth时报错" + errorMsg);
                            Log.w(TAG, "auth失败" + errorCode + errorMsg + jsonString);
                        }

                        @Override
                        public void onSuccess(List<ShippingNoteInfo> resultList) {
                            // The same list and remark given to this method go to the stage call.
                            // The auth result list is not used.
                            if (stage == 1) {
                                getAppSdkStart(list, remark);
                            } else if (stage == 2) {
                                setAppSdkSend();
                            } else if (stage == 3 || stage == 8) {
                                getAppSdkPause(list, stage, remark);
                            } else if (stage == 4) {
                                getAppSdkRestart(list, remark);
                            } else if (stage == 5) {
                                getAppSdkStop(list, remark);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // A body that is not JSON is reported as a stage-0 failure for these notes,
                    // the same as a refusal.
                    e.printStackTrace();
                    AppSendLocation(list, 0, 1, "", "getAppSDK接口返回数据解析失败");
                }
            }

            @Override
            public void onTransformError(ErrorBean e) {
                // A failed request is also reported against every note, with stage 0 and status 1.
                AppSendLocation(list, 0, 1, "", "getAppSDK接口请求失败");
            }
        });
    }


    /**
     * Same credential fetch and auth as getAppSdkAuth, but each outcome also reaches callBack.
     * status "0" starts the notes, and any other value stops them. status must not be null,
     * because equals is called on it.
     */
    public void getAppSdkAuthOne(String branchCode, String status, final List<ShippingNoteInfo> list) {
        HashMap<String, String> map = new HashMap<>();
        map.put("branchCode", branchCode);
        String jsonString = JSON.toJSONString(list);
        Log.w(TAG, "调用getAppSDK" + jsonString);
        OkgoUtils.get(HttpPath.getAppSDK, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                try {
                    JSONObject dataObject = new JSONObject(result);
                    ShengSDKBean shengSDKBean = GsonUtil.gsonIntance().gsonToBean(dataObject.toString(), ShengSDKBean.class);
                    if (shengSDKBean == null || shengSDKBean.getData() == null || !"yes".equals(shengSDKBean.getData().getIsReport())) {
                        // onSuccess(0) tells the caller that nothing needs reporting. The report
                        // posted next records it as status 1, and with stage 0 it triggers no
                        // further callback.
                        if (callBack != null) {
                            callBack.onSuccess(0);
                        }
                        AppSendLocationOne(list, 0, 1, "", "getAppSDK接口返回不需要上报：isReport不为yes");
                        return;
                    }

                    LocationOpenApi.auth(context, shengSDKBean.getData().getAndroidAppId(), shengSDKBean.getData().getAndroidAppSecurity(), shengSDKBean.getData().getEnterpriseSenderCode(), shengSDKBean.getData().getEnvironment(), new OnResultListener() {
                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            if (callBack != null) {
                                callBack.onFailure(0, "调用省平台SDK认证失败，请联系管理员！" + "auth失败" + errorCode + errorMsg);
                            }
                            AppSendLocationOne(list, 0, 1, errorCode, "调用auth时报错" + errorMsg);
                            Log.w(TAG, "auth失败" + result);
                        }

                        @Override
                        public void onSuccess(List<ShippingNoteInfo> resultList) {
                            Log.w(TAG, "调用auth成功" + jsonString);
                            if (status.equals("0")) {
                                getAppSdkStartOne(list, "");
                            } else {
                                // Stage 0 allows one recovery: on codes 888884 or 100044 the stop
                                // is retried after a restart, and that second stop runs with stage
                                // 1.
                                getAppSdkStopOne(list, 0, "");
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFailure(0, "调用省平台SDK失败，请联系管理员！getAppSDK接口返回数据解析失败");
                    }

                    AppSendLocationOne(list, 0, 1, "", "getAppSDK接口返回数据解析失败");
                }
            }

            @Override
            public void onTransformError(ErrorBean e) {
                if (callBack != null) {
                    callBack.onFailure(0, "调用省平台SDK认证失败，请联系管理员！getAppSDK接口请求失败" + e.getStatus() + e.getMsg());
                }
                AppSendLocationOne(list, 0, 1, "", "getAppSDK接口请求失败" + e.getStatus() + e.getMsg());
            }
        });
    }


    /**
     * The one listener for the *One path; setCallBack replaces any earlier one. It should be set
     * before getAppSdkAuthOne runs, because the start, stop, restart and report callbacks call it
     * directly.
     */
    private LocationReportingCallBack callBack;

    public void setCallBack(LocationReportingCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Starts notes for the callback path. The report is posted through AppSendLocationOne, whose
     * reply gives callBack.onSuccess(1). New notes join the tracked list, and the send loop is
     * rescheduled.
     */
    private void getAppSdkStartOne(List<ShippingNoteInfo> list, final String remark) {

        String newRemark;
        // "[99]" and the plate are appended whenever this batch or the tracked list holds more
        // than one note. For example, one note to start while three are tracked still gets the
        // suffix.
        if (list.size() > 1 || shippinfoList.size() > 1) {
            newRemark = remark + "[99]" + Constant.getVehicleNumber();
        } else {
            newRemark = remark;
        }

        ShippingNoteInfo[] shippingNoteInfoArray1 = list.toArray(new ShippingNoteInfo[list.size()]);
        LocationOpenApi.start(context, Constant.getVehicleNumber(), Constant.getDriverName(), newRemark, shippingNoteInfoArray1, new OnResultListener() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // These two codes go straight to onSuccess(1), with no report posted.
                if (errorCode.equals("888884") || errorCode.equals("100044")) {
                    callBack.onSuccess(1);
                } else {
                    String jsonString = JSON.toJSONString(list);
                    Log.w(TAG, "调用start失败：" + errorMsg + remark + jsonString);
                    AppSendLocationOne(list, 1, 1, errorCode, "start失败:" + errorMsg + jsonString);
                    if (callBack != null) {
                        callBack.onFailure(1, "调用省平台SDK认证失败，请联系管理员！" + "start失败：" + errorCode + errorMsg);
                    }
                }

            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> resultList) {
                String jsonString = JSON.toJSONString(resultList);
                Log.w(TAG, "调用start成功：" + jsonString);
                // Status 0 with stage 1, so the report's reply, success or error, calls
                // callBack.onSuccess(1).
                AppSendLocationOne(list, 1, 0, "", "start开始成功，运输中订单数量：" + remark + jsonString);
                // The next send waits for the longest interval returned plus 30 s. For example,
                // intervals of 60000 and 120000 give a delay of 150000 ms.
                long lastTime = 0;
                for (int i = 0; i < resultList.size(); i++) {
                    if (resultList.get(i).getInterval() > lastTime) {
                        lastTime = resultList.get(i).getInterval();
                    }
                }
                // Only returned notes whose numbers are not yet tracked are added, so starting a
                // note that is already tracked does not duplicate it.
                if (shippinfoList != null && list != null && list.size() > 0) {
                    for (int i = 0; i < resultList.size(); i++) {
                        boolean exists = false;
                        for (int j = 0; j < shippinfoList.size(); j++) {
                            if (shippinfoList.get(j).getShippingNoteNumber().equals(resultList.get(i).getShippingNoteNumber())) {
                                exists = true;
                            }
                        }
                        if (!exists) {
                            shippinfoList.add(resultList.get(i));
                        }
                    }
                }

                // This reschedules the shared send loop even when resultList is empty, in which
                // case the delay is 30 s.
                startKeepLive(lastTime + 30 * 1000);
            }
        });
    }


    /**
     * Stops notes for the callback path. A failure is always reported as stage 5. On codes 888884
     * or 100044, stage 0 means one restart followed by a second stop, and stage 1 means the notes
     * are passed to the AppUtils deletes and the callback reports success. Any other code goes to
     * onFailure(5).
     */
    private void getAppSdkStopOne(List<ShippingNoteInfo> list, final int stage, final String remark) {

        String newRemark;
        if (list.size() > 1 || shippinfoList.size() > 1) {
            newRemark = remark + "[99]" + Constant.getVehicleNumber();
        } else {
            newRemark = remark;
        }
        ShippingNoteInfo[] shippingNoteInfoArray1 = list.toArray(new ShippingNoteInfo[list.size()]);
        String jsonString = JSON.toJSONString(list);
        LocationOpenApi.stop(context, Constant.getVehicleNumber(), Constant.getDriverName(), newRemark, shippingNoteInfoArray1, new OnResultListener() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Log.w(TAG, "stop失败:" + errorMsg);
                AppSendLocationOne(list, 5, 1, errorCode, "stop失败:" + errorMsg + remark + jsonString);
                if (errorCode.equals("888884") || errorCode.equals("100044")) {
                    if (stage == 0) {
                        getAppSdkRestartOne(0, list, "[02]换手机 换车 换人");
                    } else {
                        AppUtils.deleteShippingNoteInfo(context, list);
                        AppUtils.deleteShippingNotes(context, list);
                        // Reached on the second attempt, after a restart and a stop have both been
                        // tried.
                        callBack.onSuccess(5);
                    }
                } else {
                    Log.w(TAG, "调用省平台SDK结束失败，请联系管理员！" + errorCode + errorMsg);
                    if (callBack != null) {
                        callBack.onFailure(5, "调用省平台SDK认证失败，请联系管理员！" + "stop失败：" + errorCode + errorMsg);
                    }
                }
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> resultList) {
                AppSendLocationOne(list, 5, 0, "", "stop结束成功" + remark + jsonString);
                Log.w(TAG, "stop结束成功:" + remark + jsonString);
                // The break after each remove stops the inner loop before the shifted indexes
                // matter, so each stopped note removes at most one tracked entry.
                if (shippinfoList != null && list != null && shippinfoList.size() > 0 && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < shippinfoList.size(); j++) {
                            if (shippinfoList.get(j).getShippingNoteNumber().equals(list.get(i).getShippingNoteNumber())) {
                                shippinfoList.remove(j);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * status 1 comes from getAppSdkStop, and a successful restart then runs that stop again. Any
     * other status comes from getAppSdkStopOne, whose stop is then rerun with stage 1, so a second
     * failure ends the retries.
     */
    private void getAppSdkRestartOne(final int status, final List<ShippingNoteInfo> list, final String remark) {

        String newRemark;
        if (list.size() > 1 || shippinfoList.size() > 1) {
            newRemark = remark + "[99]" + Constant.getVehicleNumber();
        } else {
            newRemark = remark;
        }
        ShippingNoteInfo[] shippingNoteInfoArray1 = list.toArray(new ShippingNoteInfo[list.size()]);
        String jsonString = JSON.toJSONString(list);
        LocationOpenApi.restart(context, Constant.getVehicleNumber(), Constant.getDriverName(), newRemark, shippingNoteInfoArray1, new OnResultListener() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Log.w(TAG, "调用restart失败：" + errorCode + errorMsg + jsonString);
                AppSendLocationOne(list, 4, 1, errorCode, "restart:" + errorMsg + remark);
                // On the callback path, a failed restart still ends the caller's flow, reported as
                // stage 5 through onSuccess. On the getAppSdkStop path (status 1), the failure is
                // only reported.
                if (status != 1) {
                    callBack.onSuccess(5);
                }
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> resultList) {
                AppSendLocationOne(list, 4, 0, "", "restart开始成功，卸货失败时重新开启成功：" + remark);
                // The report above is status 0 with stage 4, so it triggers no callback. The
                // callback comes from the stop that follows.
                if (status == 1) {
                    getAppSdkStop(list, remark);
                } else {
                    getAppSdkStopOne(list, 1, "");
                }


            }
        });
    }


    /**
     * An empty or null list returns before isSdkStart is set. On success the whole list joins the
     * tracked list, the send loop is scheduled, and any extra notes the platform returns are
     * paused.
     */
    public void getAppSdkStart(List<ShippingNoteInfo> list, final String remark) {
        if (list == null || list.size() == 0) {
            return;
        }
        isSdkStart = true;
        String newRemark;
        if (list.size() > 1 || shippinfoList.size() > 1) {
            newRemark = remark + "[99]" + Constant.getVehicleNumber();
        } else {
            newRemark = remark;
        }
        ShippingNoteInfo[] shippingNoteInfoArray1 = list.toArray(new ShippingNoteInfo[list.size()]);
        LocationOpenApi.start(context, Constant.getVehicleNumber(), Constant.getDriverName(), newRemark, shippingNoteInfoArray1, new OnResultListener() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // The log shows the tracked list, while the report covers only the notes that
                // failed to start.
                String jsonString = JSON.toJSONString(shippinfoList);
                Log.w(TAG, "调用start失败：" + errorMsg + jsonString);
                AppSendLocation(list, 1, 1, errorCode, "start失败:" + errorMsg + jsonString);
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> resultList) {
                // The list is appended as it is, with no duplicate check, before the comparison
                // below. That is why notes from this batch are never counted as extra.
                shippinfoList.addAll(list);
                String jsonString = JSON.toJSONString(resultList);
                Log.w(TAG, "调用start成功：" + jsonString);
                AppSendLocation(list, 1, 0, "", "start开始成功，运输中订单数量：" + jsonString);
                long lastTime = 0;
                for (int i = 0; i < resultList.size(); i++) {
                    if (resultList.get(i).getInterval() > lastTime) {
                        lastTime = resultList.get(i).getInterval();
                    }
                }
                // Scheduled before the extras are checked, so the send loop runs even when some
                // notes are paused just after.
                startKeepLive(lastTime + 30 * 1000);
                List<ShippingNoteInfo> shippinfoList1 = new ArrayList<>();
                if (shippinfoList == null || resultList == null) {
                    return;
                }
                // Extra notes are looked for only when the platform returns more notes than are
                // tracked. For example, with A and B tracked and A, B, C returned, only C is
                // collected and paused.
                if (resultList.size() > shippinfoList.size()) {
                    for (int i = 0; i < resultList.size(); i++) {
                        boolean exists = false;
                        for (int j = 0; j < shippinfoList.size(); j++) {
                            if (shippinfoList.get(j).getShippingNoteNumber().equals(resultList.get(i).getShippingNoteNumber())) {
                                exists = true;
                            }
                        }
                        if (!exists) {
                            shippinfoList1.add(resultList.get(i));
                        }
                    }
                }
                if (shippinfoList1.size() > 0) {
                    String jsonString1 = JSON.toJSONString(shippinfoList1);
                    AppSendLocation(list, 1, 0, "", "start开始成功运输订单大于系统中的多的订单准备暂停多余订单" + jsonString1);
                    Log.w(TAG, "运输订单大于系统中的多的订单准备暂停多余订单");
                    // Status 0, so the pause result only removes these extras from the tracked
                    // list, or empties it when the user is logged out.
                    getAppSdkPause(shippinfoList1, 0, "[03]换手机");
                }
            }
        });
    }


    /**
     * 设置sdkSend
     */
    public void setAppSdkSend() {
        // Sends the current position for every tracked note. It returns early when nothing is
        // tracked, which is how the keep-alive loop stops.
        if (shippinfoList == null || shippinfoList.size() == 0) {
            return;
        }
        isSdkStart = true;
        ShippingNoteInfo[] shippingNoteInfoArray = shippinfoList.toArray(new ShippingNoteInfo[shippinfoList.size()]);
        // The multi-note suffix here has no leading remark and depends only on the tracked list's
        // size.
        String remark = shippinfoList.size() > 1 ? "[99]" + Constant.getVehicleNumber() : "";
        LocationOpenApi.send(context, Constant.getVehicleNumber(), Constant.getDriverName(), remark, shippingNoteInfoArray, new OnSendResultListener() {
            @Override
            public void onFailure(String errorCode, String errorMsg, List<ShippingNoteInfo> list) {
                String jsonString = JSON.toJSONString(shippinfoList);
                Log.w(TAG, "send失败:" + errorMsg + jsonString);
                AppSendLocation(shippinfoList, 2, 1, errorCode, "send失败:" + errorMsg + remark + jsonString);
                // Codes 888888, 888884 and 100044 lead to fetching the backend list again with
                // flag 4, so the notes are re-authenticated and restarted. Any other code retries
                // after 1000 * 1000 ms, that is 1000 s, provided notes are still tracked.
                switch (errorCode) {
                    case "888888":
                    case "888884":
                    case "100044":
                        hasShippingOrder(4, "[02]换手机 换车 换人 调单");
                        break;
                    default:
                        if (shippinfoList.size() != 0) {
                            // The L suffix makes the product a long, as postDelayed takes.
                            startKeepLive(1000 * 1000L);
                        }
                        break;
                }
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                String jsonString = JSON.toJSONString(list);
                // The report covers the notes the platform returned, which may differ from the
                // tracked list that was sent.
                AppSendLocation(list, 2, 0, "", "send传输成功，运输中订单：" + remark + jsonString);
                Log.w(TAG, "send传输成功，运输中订单：" + jsonString);
                // If the platform returns no notes, no next send is scheduled, and the loop waits
                // until something else calls send or startKeepLive.
                if (list.size() > 0) {
                    long lastTime = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getInterval() > lastTime) {
                            lastTime = list.get(i).getInterval();
                        }
                    }
                    startKeepLive(lastTime + 30 * 1000);
                }
            }
        });
    }


    /**
     * 暂停运单
     *
     * @param needPauseList 需要暂停的运单
     */
    public void getAppSdkPause(List<ShippingNoteInfo> needPauseList, int status, String remark) {
        // Status 8 marks a pause for a change of driver or vehicle and leads to initData(8)
        // whatever the result. Any other status removes the paused notes from the tracked list if
        // the user is logged in, and clears the whole list otherwise.
        if (needPauseList == null || needPauseList.size() == 0) {
            return;
        }
        isSdkStart = true;
        String newRemark;
        if (needPauseList.size() > 1 || shippinfoList.size() > 1) {
            newRemark = remark + "[99]" + Constant.getVehicleNumber();
        } else {
            newRemark = remark;
        }
        ShippingNoteInfo[] shippingNoteInfoArray1 = needPauseList.toArray(new ShippingNoteInfo[needPauseList.size()]);
        // Constant wins when it is non-empty. Otherwise the identity kept by setSdkLoginOut or
        // initData is used.
        String vehicleNumber = TextUtils.isEmpty(Constant.getVehicleNumber()) ? this.vehicleNumber : Constant.getVehicleNumber();
        String driverName = TextUtils.isEmpty(Constant.getDriverName()) ? this.driverName : Constant.getDriverName();
        LocationOpenApi.pause(context, vehicleNumber, driverName, newRemark, shippingNoteInfoArray1, new OnResultListener() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                String jsonString = JSON.toJSONString(needPauseList);
                Log.w(TAG, "pause失败:" + errorMsg + jsonString + "状态：" + status);
                AppSendLocation(needPauseList, 3, 1, errorCode, "pause失败:" + newRemark + errorMsg + jsonString + "后续本地删除此订单");
                // Only on failure are the notes passed to both AppUtils delete calls. The tracked
                // list is then updated in the same way as on success.
                AppUtils.deleteShippingNoteInfo(context, needPauseList);
                AppUtils.deleteShippingNotes(context, needPauseList);
                // initData(8) reloads the profile into Constant and restarts through
                // hasShippingOrder(4), even when the pause failed.
                if (status == 8) {
                    initData(8, "[02]换人 换车");
                } else {
                    // When logged in, each paused note removes one matching tracked entry, by note
                    // number. The break after remove keeps the index shift from skipping entries.
                    if (isLogin()) {
                        if (shippinfoList != null && needPauseList != null) {
                            if (shippinfoList.size() > 0 && needPauseList.size() > 0) {
                                for (int i = 0; i < needPauseList.size(); i++) {
                                    for (int j = 0; j < shippinfoList.size(); j++) {
                                        if (shippinfoList.get(j).getShippingNoteNumber().equals(needPauseList.get(i).getShippingNoteNumber())) {
                                            shippinfoList.remove(j);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Logged out, so all tracking is dropped, not just the paused notes.
                        shippinfoList.clear();
                    }
                }
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                String jsonString = JSON.toJSONString(needPauseList);
                AppSendLocation(needPauseList, 3, 0, "", "pause暂停成功" + newRemark + jsonString);
                Log.w(TAG, "pause暂停成功:" + jsonString + "状态：" + status + newRemark);
                if (status == 8) {
                    initData(8, "[02]换人 换车");
                } else {

                    if (isLogin()) {
                        if (shippinfoList != null && needPauseList != null) {
                            if (shippinfoList.size() > 0 && needPauseList.size() > 0) {
                                for (int i = 0; i < needPauseList.size(); i++) {
                                    for (int j = 0; j < shippinfoList.size(); j++) {
                                        if (shippinfoList.get(j).getShippingNoteNumber().equals(needPauseList.get(i).getShippingNoteNumber())) {
                                            shippinfoList.remove(j);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        shippinfoList.clear();
                    }
                }
            }
        });
    }

    /**
     * 重新开始运单
     */
    public void getAppSdkRestart(List<ShippingNoteInfo> list, final String remark) {
        // An empty or null list returns at once. On success, the send loop is rescheduled from the
        // largest interval returned. Notes the platform returns that are not tracked are paused,
        // but only when it returns more notes than are tracked.
        if (list == null || list.size() == 0) {
            return;
        }
        isSdkStart = true;
        String newRemark;
        if (list.size() > 1 || shippinfoList.size() > 1) {
            newRemark = remark + "[99]" + Constant.getVehicleNumber();
        } else {
            newRemark = remark;
        }
        ShippingNoteInfo[] shippingNoteInfoArray1 = list.toArray(new ShippingNoteInfo[list.size()]);
        String jsonString = JSON.toJSONString(list);
        LocationOpenApi.restart(context, Constant.getVehicleNumber(), Constant.getDriverName(), newRemark, shippingNoteInfoArray1, new OnResultListener() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Log.w(TAG, "调用restart失败：" + errorCode + errorMsg + jsonString);
                AppSendLocation(list, 4, 1, errorCode, "restart:" + errorMsg + jsonString);
                // The early return above means list is never empty here. With these two codes the
                // restart is retried with the same arguments after 30 s, the pause between sends.
                if (list.size() == 0) {
                    hasShippingOrder(4, "[02]换手机 重新开启运单为空重新获取运单");
                } else if (errorCode.equals("110001") || errorCode.equals("110000")) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getAppSdkRestart(list, remark);
                        }
                    }, 30 * 1000);
                }
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> resultList) {
                String jsonString = JSON.toJSONString(resultList);
                Log.w(TAG, "调用restart成功：" + jsonString);
                // The report lists the notes passed in, while its message carries the platform's
                // full result.
                AppSendLocation(list, 4, 0, "", "restart开始成功，运输中订单数量：" + newRemark + jsonString);
                long lastTime = 0;
                List<ShippingNoteInfo> shippinfoList1 = new ArrayList<>();
                // 找出省平台返回而本地列表中没有的运单，准备暂停
                if (shippinfoList != null && resultList != null) {
                    // The interval is collected from every note; extra notes exist only when the
                    // platform reports more notes than are tracked.
                    for (int i = 0; i < resultList.size(); i++) {
                        if (resultList.get(i).getInterval() > lastTime) {
                            lastTime = resultList.get(i).getInterval();
                        }
                        boolean exists = false;
                        for (int j = 0; j < shippinfoList.size(); j++) {
                            if (shippinfoList.get(j).getShippingNoteNumber().equals(resultList.get(i).getShippingNoteNumber())) {
                                exists = true;
                            }
                        }
                        // The size test is repeated for each note. For example, with A and B
                        // tracked and A, B, C returned, only C is collected. With A tracked and B
                        // returned, the sizes are equal and nothing is collected.
                        if (!exists && resultList.size() > shippinfoList.size()) {
                            shippinfoList1.add(resultList.get(i));
                        }
                    }

                }

                if (shippinfoList1.size() > 0) {
                    String jsonString1 = JSON.toJSONString(shippinfoList1);
                    AppSendLocation(list, 4, 0, "", newRemark + "restart开始成功运输订单大于系统中的订单准备暂停多余订单" + jsonString1);
                    Log.w(TAG, "restart开始成功运输订单大于系统中的订单准备暂停多余订单");
                    // Status 0, so the pause only drops these extras from tracking, or clears all
                    // tracking when logged out.
                    getAppSdkPause(shippinfoList1, 0, "[03]换手机");
                }
                // Runs after the extras are paused, using an interval that includes those extras.
                startKeepLive(lastTime + 30 * 1000);
            }
        });
    }

    /**
     * 结束运单
     */
    public void getAppSdkStop(List<ShippingNoteInfo> list, final String remark) {
        // On success, the stopped notes leave the tracked list. On codes 888884 or 100044, a
        // restart is tried and the stop runs again. On any other failure, the notes are handed to
        // the AppUtils deletes and stay in the tracked list.
        if (list == null || list.size() == 0) {
            return;
        }
        isSdkStart = true;
        String newRemark;
        if (list.size() > 1 || shippinfoList.size() > 1) {
            newRemark = remark + "[99]" + Constant.getVehicleNumber();
        } else {
            newRemark = remark;
        }
        ShippingNoteInfo[] shippingNoteInfoArray1 = list.toArray(new ShippingNoteInfo[list.size()]);
        String jsonString = JSON.toJSONString(list);
        LocationOpenApi.stop(context, Constant.getVehicleNumber(), Constant.getDriverName(), newRemark, shippingNoteInfoArray1, new OnResultListener() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Log.w(TAG, "stop失败:" + errorMsg + jsonString);
                // The retry goes through getAppSdkRestartOne with status 1, which calls this
                // method again after a successful restart.
                if (errorCode.equals("888884") || errorCode.equals("100044")) {
                    getAppSdkRestartOne(1, list, remark);
                } else {
                    // Here the notes are passed to both AppUtils delete calls, and no further
                    // retry is made.
                    AppUtils.deleteShippingNoteInfo(context, list);
                    AppUtils.deleteShippingNotes(context, list);
                }
                // The failure report is posted after the branch for every code, so it goes out
                // once per failed stop, retries included.
                AppSendLocation(list, 5, 1, errorCode, "stop失败:" + errorMsg + newRemark + jsonString);
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> resultList) {
                AppSendLocation(list, 5, 0, "", "stop结束成功" + jsonString);
                Log.w(TAG, "stop结束成功:" + newRemark + jsonString);
                // Each stopped note removes its first matching tracked entry. The break keeps the
                // index shift from skipping entries.
                if (shippinfoList != null && list != null) {
                    if (shippinfoList.size() > 0 && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < shippinfoList.size(); j++) {
                                if (shippinfoList.get(j).getShippingNoteNumber().equals(list.get(i).getShippingNoteNumber())) {
                                    shippinfoList.remove(j);
                                    break;
                                }
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * 把运单的上报结果提交到后台
     */
    public void AppSendLocation(List<ShippingNoteInfo> list, int stage, int status, String errorCode, String errorMsg) {
        // Builds one record per note, with the same stage (1 start, 2 send, 3 pause, 4 restart, 5
        // stop, 0 auth or config) and status (0 success, 1 failure), and posts them as one JSON
        // array. The reply is ignored either way.
        List<ShangBaoBean> shangBaoBeanList = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ShangBaoBean shangBaoBean = new ShangBaoBean();
                shangBaoBean.setShippingNoteNumber(list.get(i).getShippingNoteNumber());
                shangBaoBean.setErrorMsg(errorMsg);
                shangBaoBean.setErrorCode(errorCode);
                shangBaoBean.setStage(stage);
                shangBaoBean.setStatus(status);
                // A note's own name and plate win, and Constant fills in whichever is empty.
                shangBaoBean.setDriverName(TextUtils.isEmpty(list.get(i).getDriverName()) ? Constant.getDriverName() : list.get(i).getDriverName());
                shangBaoBean.setLicenseNumber(TextUtils.isEmpty(list.get(i).getVehicleNumber()) ? Constant.getVehicleNumber() : list.get(i).getVehicleNumber());
                shangBaoBean.setAppType("安卓");
                shangBaoBeanList.add(shangBaoBean);
            }
        } else {
            // An empty list still produces one record with a fixed note number, so the stage and
            // error are posted all the same.
            ShangBaoBean shangBaoBean = new ShangBaoBean();
            shangBaoBean.setShippingNoteNumber("0000000000000000000000");
            shangBaoBean.setErrorMsg(errorMsg);
            shangBaoBean.setErrorCode(errorCode);
            shangBaoBean.setStage(stage);
            shangBaoBean.setStatus(status);
            shangBaoBean.setDriverName(Constant.getDriverName());
            shangBaoBean.setLicenseNumber(Constant.getVehicleNumber());
            shangBaoBean.setAppType("安卓");
            shangBaoBeanList.add(shangBaoBean);
        }
        String jsonList = JSON.toJSONString(shangBaoBeanList);
        // Both callbacks are empty, so a failed post is neither retried nor reported.
        OkgoUtils.postJSON(HttpPath.AppSendLocation, jsonList, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String result) {


            }

            @Override
            public void onTransformError(ErrorBean e) {

            }
        });
    }

    /**
     * 判断用户是否有运输中的订单
     */
    public void hasShippingOrder(final int flag, final String remark) {
        // Fetches the in-transit, deleted and newly loaded notes from the backend. Unless flag is
        // 11, the tracked list is rebuilt and put through auth with flag as the stage, and deleted
        // notes are stopped 1 s later on a worker thread. For every flag, newly loaded notes are
        // started after 2 s.
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.hasShippingOrder, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                try {
                    JSONObject dataObject = new JSONObject(result);
                    HaseShangBaoOrder haseShangBaoOrder = GsonUtil.gsonIntance().gsonToBean(dataObject.toString(), HaseShangBaoOrder.class);
                    // A response without data changes nothing. The tracked list is left as it was
                    // and nothing is reported.
                    if (haseShangBaoOrder == null || haseShangBaoOrder.getData() == null) {
                        return;
                    }
                    HaseShangBaoOrder.DataBean dataBean = new HaseShangBaoOrder.DataBean();
                    // Flag 11 skips the in-transit and deleted lists and only starts newly loaded
                    // notes.
                    if (flag != 11) {
                        // Cleared before filling, so the tracked list mirrors the backend. Notes
                        // that were tracked but are no longer listed are dropped without a pause
                        // or stop.
                        shippinfoList.clear();
                        for (int i = 0; i < haseShangBaoOrder.getData().getList().size(); i++) {
                            dataBean = haseShangBaoOrder.getData().getList().get(i);
                            ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                            //运单编号
                            shippingNoteInfo.setShippingNoteNumber(dataBean.getShippingNoteNumber());
                            //序列号
                            shippingNoteInfo.setSerialNumber("0000");
                            //车牌
                            shippingNoteInfo.setVehicleNumber(Constant.getVehicleNumber());
                            //司机姓名
                            shippingNoteInfo.setDriverName(Constant.getDriverName());
                            //装货地省代码
                            shippingNoteInfo.setStartCountrySubdivisionCode(dataBean.getShipperSubdivisionCode());
                            //卸货地省代码
                            shippingNoteInfo.setEndCountrySubdivisionCode(dataBean.getConsigneeSubdivisionCode());
                            //装货地信息
                            shippingNoteInfo.setStartLatitude(TextUtils.isEmpty(dataBean.getLoadLatitude()) ? (TextUtils.isEmpty(dataBean.getShipperLatitude()) ? 0.0 : Double.valueOf(dataBean.getShipperLatitude())) : Double.valueOf(dataBean.getLoadLatitude()));
                            // Start coordinates take the load point, then the shipper point, then
                            // 0.0 when both strings are empty. End coordinates have only the
                            // consignee value or 0.0.
                            shippingNoteInfo.setStartLongitude(TextUtils.isEmpty(dataBean.getLoadLongitude()) ? (TextUtils.isEmpty(dataBean.getShipperLongitude()) ? 0.0 : Double.valueOf(dataBean.getShipperLongitude())) : Double.valueOf(dataBean.getLoadLongitude()));
                            shippingNoteInfo.setStartLocationText(dataBean.getShipperDetailAddress());
                            //卸货地信息
                            shippingNoteInfo.setEndLatitude(TextUtils.isEmpty(dataBean.getConsigneeLatitude()) ? 0.0 : Double.valueOf(dataBean.getConsigneeLatitude()));
                            shippingNoteInfo.setEndLongitude(TextUtils.isEmpty(dataBean.getConsigneeLongitude()) ? 0.0 : Double.valueOf(dataBean.getConsigneeLongitude()));
                            shippingNoteInfo.setEndLocationText(dataBean.getConsigneeDetailAddress());
                            shippinfoList.add(shippingNoteInfo);
                        }
                        // Deleted notes are built the same way but kept apart from the tracked
                        // list, so only the stop at stage 5 applies to them.
                        List<ShippingNoteInfo> deleteShippinfoList = new ArrayList<>();
                        for (int i = 0; i < haseShangBaoOrder.getData().getDeletedList().size(); i++) {
                            dataBean = haseShangBaoOrder.getData().getDeletedList().get(i);
                            ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                            //运单编号
                            shippingNoteInfo.setShippingNoteNumber(dataBean.getShippingNoteNumber());
                            //序列号
                            shippingNoteInfo.setSerialNumber("0000");
                            //车牌
                            shippingNoteInfo.setVehicleNumber(Constant.getVehicleNumber());
                            //司机姓名
                            shippingNoteInfo.setDriverName(Constant.getDriverName());
                            //装货地省代码
                            shippingNoteInfo.setStartCountrySubdivisionCode(dataBean.getShipperSubdivisionCode());
                            //卸货地省代码
                            shippingNoteInfo.setEndCountrySubdivisionCode(dataBean.getConsigneeSubdivisionCode());
                            //装货地信息
                            shippingNoteInfo.setStartLatitude(TextUtils.isEmpty(dataBean.getLoadLatitude()) ? (TextUtils.isEmpty(dataBean.getShipperLatitude()) ? 0.0 : Double.valueOf(dataBean.getShipperLatitude())) : Double.valueOf(dataBean.getLoadLatitude()));
                            shippingNoteInfo.setStartLongitude(TextUtils.isEmpty(dataBean.getLoadLongitude()) ? (TextUtils.isEmpty(dataBean.getShipperLongitude()) ? 0.0 : Double.valueOf(dataBean.getShipperLongitude())) : Double.valueOf(dataBean.getLoadLongitude()));
                            shippingNoteInfo.setStartLocationText(dataBean.getShipperDetailAddress());
                            //卸货地信息
                            shippingNoteInfo.setEndLatitude(TextUtils.isEmpty(dataBean.getConsigneeLatitude()) ? 0.0 : Double.valueOf(dataBean.getConsigneeLatitude()));
                            shippingNoteInfo.setEndLongitude(TextUtils.isEmpty(dataBean.getConsigneeLongitude()) ? 0.0 : Double.valueOf(dataBean.getConsigneeLongitude()));
                            shippingNoteInfo.setEndLocationText(dataBean.getConsigneeDetailAddress());
                            deleteShippinfoList.add(shippingNoteInfo);
                        }
                        // Taken from the last entry read: the last deleted note if there is one,
                        // otherwise the last in-transit note. Both auth calls below use it.
                        String branchCode = dataBean.getBranchCode();
                        if (deleteShippinfoList.size() > 0) {
                            // The 1 s wait runs on a new thread, so the callback thread is not
                            // blocked. The auth for tracked notes below is issued without waiting.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Gives the worker thread a message queue before the calls
                                    // run. loop() then runs what they queued here and returns,
                                    // since the looper is told to quit.
                                    Looper.prepare();
                                    try {
                                        Thread.sleep(1 * 1000);
                                    } catch (InterruptedException e1) {
                                        e1.printStackTrace();
                                        // 恢复中断状态
                                        Thread.currentThread().interrupt();
                                    }
                                    // Stage 5, so after auth these notes are stopped through
                                    // getAppSdkStop.
                                    getAppSdkAuth(branchCode, 5, deleteShippinfoList, "[01]运单被删除 后台卸货");
                                    Looper.myLooper().quitSafely();
                                    Looper.loop();// 进入loop中的循环，查看消息队列
                                }
                            }).start();

                        }
                        // The live tracked list itself is passed, not a copy, so later changes by
                        // callbacks affect the notes that are then started, paused or restarted.
                        if (shippinfoList.size() > 0) {
                            Log.w(TAG, "准备调用认证状态" + flag);
                            getAppSdkAuth(branchCode, flag, shippinfoList, remark);
                        }
                    }
                    // Built for every flag, including 11. The fields are filled the same way as
                    // for the in-transit notes.
                    List<ShippingNoteInfo> startShippinfoList = new ArrayList<>();
                    for (int i = 0; i < haseShangBaoOrder.getData().getStartList().size(); i++) {
                        HaseShangBaoOrder.DataBean dataBean1 = haseShangBaoOrder.getData().getStartList().get(i);
                        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                        //运单编号
                        shippingNoteInfo.setShippingNoteNumber(dataBean1.getShippingNoteNumber());
                        //序列号
                        shippingNoteInfo.setSerialNumber("0000");
                        //车牌
                        shippingNoteInfo.setVehicleNumber(Constant.getVehicleNumber());
                        //司机姓名
                        shippingNoteInfo.setDriverName(Constant.getDriverName());
                        //装货地省代码
                        shippingNoteInfo.setStartCountrySubdivisionCode(dataBean1.getShipperSubdivisionCode());
                        //卸货地省代码
                        shippingNoteInfo.setEndCountrySubdivisionCode(dataBean1.getConsigneeSubdivisionCode());
                        //装货地信息
                        shippingNoteInfo.setStartLatitude(TextUtils.isEmpty(dataBean1.getLoadLatitude()) ? (TextUtils.isEmpty(dataBean1.getShipperLatitude()) ? 0.0 : Double.valueOf(dataBean1.getShipperLatitude())) : Double.valueOf(dataBean1.getLoadLatitude()));
                        shippingNoteInfo.setStartLongitude(TextUtils.isEmpty(dataBean1.getLoadLongitude()) ? (TextUtils.isEmpty(dataBean1.getShipperLongitude()) ? 0.0 : Double.valueOf(dataBean1.getShipperLongitude())) : Double.valueOf(dataBean1.getLoadLongitude()));
                        shippingNoteInfo.setStartLocationText(dataBean1.getShipperDetailAddress());
                        //卸货地信息
                        shippingNoteInfo.setEndLatitude(TextUtils.isEmpty(dataBean1.getConsigneeLatitude()) ? 0.0 : Double.valueOf(dataBean1.getConsigneeLatitude()));
                        shippingNoteInfo.setEndLongitude(TextUtils.isEmpty(dataBean1.getConsigneeLongitude()) ? 0.0 : Double.valueOf(dataBean1.getConsigneeLongitude()));
                        shippingNoteInfo.setEndLocationText(dataBean1.getConsigneeDetailAddress());
                        startShippinfoList.add(shippingNoteInfo);
                    }
                    // The start path takes the branch code from Constant, not from the response
                    // entries.
                    String branchCode = Constant.getBranchCode();
                    if (startShippinfoList.size() > 0) {
                        // This thread waits 2 s, against 1 s for deleted notes, so its auth
                        // request goes out after theirs. It reuses the looper setup explained
                        // above.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Looper.prepare();
                                try {
                                    Thread.sleep(2 * 1000);
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                    // 恢复中断状态
                                    Thread.currentThread().interrupt();
                                }
                                // Stage 1, so after auth these notes are started through
                                // getAppSdkStart, which adds them to the tracked list on success.
                                getAppSdkAuth(branchCode, 1, startShippinfoList, "[00]运单开启位置上报 后台装货");
                                Looper.myLooper().quitSafely();
                                Looper.loop();// 进入loop中的循环，查看消息队列
                            }
                        }).start();
                    }
                } catch (JSONException e) {
                    // A malformed response is reported as a stage-2 failure under a single note
                    // with a fixed number, so the post carries one record.
                    List<ShippingNoteInfo> shippingNoteInfoList = new ArrayList<>();
                    ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                    shippingNoteInfo.setShippingNoteNumber("000000000000000");
                    shippingNoteInfoList.add(shippingNoteInfo);
                    Log.w(TAG, "hasShippingOrder获取是否有在运输的订单接口解析失败");
                    AppSendLocation(shippingNoteInfoList, 2, 1, "", "hasShippingOrder获取是否有在运输的订单接口解析失败");
                }
            }

            @Override
            public void onTransformError(ErrorBean e) {
                // Flag 8 comes from initData after a detected change, so the new name and plate
                // held in the fields go into Constant, and later calls report under them.
                if (flag == 8) {
                    Constant.setDriverName(driverName);
                    Constant.setVehicleNumber(vehicleNumber);
                }
                // The failure is reported as stage 2 under one note with a fixed number, the same
                // as a malformed response.
                List<ShippingNoteInfo> shippingNoteInfoList = new ArrayList<>();
                ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                shippingNoteInfo.setShippingNoteNumber("000000000000000");
                shippingNoteInfoList.add(shippingNoteInfo);
                Log.w(TAG, "hasShippingOrder获取是否有在运输的订单接口请求失败" + e.getMsg());
                AppSendLocation(shippingNoteInfoList, 2, 1, "", "hasShippingOrder获取是否有在运输的订单接口请求失败" + e.getMsg());

            }
        });
    }

    /**
     * 把运单的上报结果提交到后台，开始或结束成功后通知回调
     */
    private void AppSendLocationOne(List<ShippingNoteInfo> list, final int stage, final int status, String errorCode, String errorMsg) {
        // Unlike AppSendLocation, this always uses Constant's name and plate, and an empty list
        // posts an empty array. The reply, success or error, is what triggers the callback.
        List<ShangBaoBean> shangBaoBeanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ShangBaoBean shangBaoBean = new ShangBaoBean();
            shangBaoBean.setShippingNoteNumber(list.get(i).getShippingNoteNumber());
            shangBaoBean.setErrorMsg(errorMsg);
            shangBaoBean.setErrorCode(errorCode);
            shangBaoBean.setStage(stage);
            shangBaoBean.setStatus(status);
            shangBaoBean.setDriverName(Constant.getDriverName());
            shangBaoBean.setLicenseNumber(Constant.getVehicleNumber());
            shangBaoBean.setAppType("安卓");
            shangBaoBeanList.add(shangBaoBean);
        }
        String jsonList = JSON.toJSONString(shangBaoBeanList);
        OkgoUtils.postJSON(HttpPath.AppSendLocation, jsonList, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String result) {
                // Only successful starts (stage 1) and stops (stage 5) notify the caller. The
                // error branch does the same, so a failed report does not hold up the caller's
                // flow.
                if ((stage == 1 || stage == 5) && status == 0) {
                    callBack.onSuccess(stage);
                }
            }

            @Override
            public void onTransformError(ErrorBean e) {
                if ((stage == 1 || stage == 5) && status == 0) {
                    callBack.onSuccess(stage);
                }
            }
        });
    }


    /**
     * stage is the stage code: 0 auth, 1 start, 5 stop, as passed above. onFailure carries a message
     * ready to show.
     */
    public interface LocationReportingCallBack {
        void onSuccess(int stage);

        void onFailure(int stage, String error);
    }
}
