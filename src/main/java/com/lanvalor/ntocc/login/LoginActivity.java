/*
 * Runs a phone-number and password login screen with an optional SMS verification code. At
 * creation it stores a device id, limits the characters allowed in the password, and fetches the
 * default group settings, which decide whether the SMS-code row is shown. Requesting a code goes
 * from the tap handler through a phone check (xiaoyan), an image-code dialog and
 * getMobileResetSms, then into a 60-second countdown; the isRun flag blocks new requests until
 * that chain fails or the countdown ends. Login goes submit → token request → storing of the
 * token, branch settings and push alias → initData, which loads the profile, posts a login event
 * and closes the screen. Results are shared with the rest of the app through Constant and
 * MyPreferenceManager.
 */
package com.lanvalor.ntocc.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.order.WayWebActivity;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.bean.EventBean;
import com.lanvalor.ntocc.bean.PropertysBean;
import com.lanvalor.ntocc.bean.UserInfoBean;
import com.lanvalor.ntocc.utils.AppUtils;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.GsonUtil;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MacUtils;
import com.lanvalor.ntocc.utils.Md5Utils;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lanvalor.ntocc.utils.MySpecificationTextWatcher;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.lanvalor.ntocc.utils.ToolString;
import com.lanvalor.ntocc.utils.Validation;
import com.lanvalor.ntocc.view.GetVerificationCodeImageDialog;
import com.lanvalor.ntocc.view.NewPasswdEditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * The key read from each entry of the branch's partyGroupConfigCacheMap in the login response.
     */
    String stringConfigValue = "configValue";
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    NewPasswdEditText etPassword;
    @BindView(R.id.et_verification_code)//验证码输入框
            EditText etVerificationCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Filled in onCreate and also saved under "deviceid"; submit reads the saved preference, not
     * this field.
     */
    String maccodeStr;
    @BindView(R.id.lay_verification_code)
    LinearLayout layVerificationCode;
    @BindView(R.id.view_verification_code)
    LinearLayout viewVerificationCode;
    @BindView(R.id.txt_verification_code)//校验验证码textview
            TextView txtVerificationCode;
    /**
     * One timer is reused for every code sent: 60000 ms in total with 1000 ms ticks, so the label
     * counts down for about 60 seconds.
     */
    CountdownThread countdownThread = new CountdownThread(60000, 1000);
    /**
     * True from a valid tap on the code button until the request chain fails, the dialog is
     * cancelled or the countdown finishes; while it is true, further taps do nothing.
     */
    boolean isRun = false;
    /**
     * Kept in a field so that the dialog's own button listeners can dismiss it.
     */
    GetVerificationCodeImageDialog codeImageDialog;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setTitle("登录");
        //静态生成设备id
        maccodeStr = MacUtils.getMacOnly(this);  //手机返回mac地址
        MyPreferenceManager.commitString("deviceid", maccodeStr);//设备id存储
        //密码特殊字符限制
        etPassword.addTextChangedListener(new MySpecificationTextWatcher(this,
                new PropertysBean("", false, "", 50), etPassword));

        //判断条件是否需要验证码登陆
        if (!TextUtils.isEmpty(Constant.getIsLoginNeedSMS()) && "yes".equals(Constant.getIsLoginNeedSMS())) {
            txtVerificationCode.setVisibility(View.VISIBLE);
            layVerificationCode.setVisibility(View.VISIBLE);
            viewVerificationCode.setVisibility(View.VISIBLE);
        } else {
            txtVerificationCode.setVisibility(View.GONE);
            layVerificationCode.setVisibility(View.GONE);
            viewVerificationCode.setVisibility(View.GONE);
        }
        // Runs last so that its response can override the visibility chosen above.
        getBranchCode();

    }

    //登录时获取基础信息
    private void getBranchCode() {
        // The loading indicator stays up until one of the two callbacks turns it off.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.getID(HttpPath.PartyGroupGetDefault, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String responseBody) {
                loading(false);
                try {
                    // A response without "data" makes getJSONObject throw, which lands in the
                    // catch and leaves Constant unchanged; data without "code" also changes
                    // nothing.
                    JSONObject object = new JSONObject(responseBody);
                    JSONObject data = object.getJSONObject("data");
                    if (data != null && data.has("code")) {
                        String code = data.optString("code");
                        String telephone = data.optString("telephone");
                        String isLoginNeedSMS = data.optString("isLoginNeedSMS");
                        // The code is stored both as the current and as the default branch code; a
                        // successful login later replaces the current one with the party's
                        // branchCode.
                        Constant.setBranchCode(code);
                        Constant.setIsLoginNeedSMS(isLoginNeedSMS);
                        Constant.setMobilePhone(telephone);
                        Constant.setDefaultBeanchCode(code);
                        //判断是否需要验证码登陆
                        if (!TextUtils.isEmpty(Constant.getIsLoginNeedSMS()) && "yes".equals(Constant.getIsLoginNeedSMS())) {
                            txtVerificationCode.setVisibility(View.VISIBLE);
                            layVerificationCode.setVisibility(View.VISIBLE);
                            viewVerificationCode.setVisibility(View.VISIBLE);
                        } else {
                            txtVerificationCode.setVisibility(View.GONE);
                            layVerificationCode.setVisibility(View.GONE);
                            viewVerificationCode.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
            }
        });
    }


    //短信验证 校验 验证码按钮
    private void xiaoyan() {
        // No loading(true) here because the tap handler has already turned it on; both callbacks
        // turn it off.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", etUsername.getText().toString());
        // A success reply is treated as meaning the number is not registered, so no code is sent
        // and isRun is cleared.
        OkgoUtils.get(HttpPath.xiaoyan, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String responseBody) {
                loading(false);
                toast("手机号未注册");
                isRun = false;
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                // Only an error with status 400 continues to the image-code dialog; any other
                // error shows its message and frees the code button.
                if (errorBean.getStatus() == 400) {
                    codeImageDialog = new GetVerificationCodeImageDialog(LoginActivity.this, R.style.CustomDialog,
                            etUsername.getText().toString(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            codeImageDialog.dismiss();
                            isRun = false;
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The confirm listener reads the entered image code from the clicked
                            // view's tag; an empty code keeps the dialog open and clears isRun.
                            String codeimg = v.getTag().toString();
                            if (TextUtils.isEmpty(codeimg)) {
                                toast("图形验证码为空");
                                isRun = false;
                            } else {
                                AppUtils.hideKeyBord(LoginActivity.this);
                                loading(true);
                                // Loading is turned on here and turned off by getMobileResetSms's
                                // callbacks, after the dialog has been dismissed.
                                getMobileResetSms(etUsername.getText().toString(), codeimg);
                                codeImageDialog.dismiss();
                            }
                        }
                    });
                    // The dialog cannot be cancelled by back or outside touches, so it closes only
                    // through its two buttons, and each of them either clears isRun or passes the
                    // request on.
                    codeImageDialog.setCancelable(false);
                    codeImageDialog.setCanceledOnTouchOutside(false);
                    codeImageDialog.show();
                } else {
                    toast(errorBean.msg);
                    isRun = false;
                }
            }
        });
    }

    //发送验证码
    public void getMobileResetSms(String phone, String imgCode) {
        HashMap<String, String> map = new HashMap<>();
        // The branch code comes from Constant, as set by getBranchCode or by an earlier login.
        map.put("partyGroupCode", Constant.getBranchCode());
        map.put("phone", phone);
        map.put("imageCode", imgCode);
        OkgoUtils.post(HttpPath.getMobileResetSms, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String responseBody) {
                loading(false);
                toast("验证码已发送");
                // The countdown starts only after the server accepts the request; isRun stays true
                // until onFinish.
                countdownThread.start();
                isRun = true;
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                isRun = false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The countdown would otherwise keep ticking on the closed screen's views.
        countdownThread.cancel();
        super.onDestroy();
    }

    //验证码倒计时
    class CountdownThread extends CountDownTimer {

        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 42700 ms left gives 42, so the label reads "42S".
            txtVerificationCode.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // Restores the button label and clears isRun so that a new code can be requested.
            txtVerificationCode.setText("获取验证码");
            isRun = false;
        }

    }

    /**
     * One handler serves five views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_forget, R.id.btn_login, R.id.tv_register, R.id.txt_verification_code, R.id.xieyi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login://登录
                AppUtils.hideKeyBord(LoginActivity.this);
                submit();
                break;
            case R.id.tv_register://注册
                overlay(RegisterActivity.class);
                break;
            case R.id.tv_forget://忘记密码
                overlay(ForgetActivity.class);
                break;
            case R.id.txt_verification_code:
                //短信验证 校验 验证码按钮
                // A tap while a request or the countdown runs is ignored.
                if (isRun) {
                    break;
                }
                // The trimmed number must pass Validation.isMobile; isRun is set before the
                // request, so a second tap during the request is already ignored.
                if (Validation.isMobile(etUsername.getText().toString().trim())) {
                    isRun = true;
                    loading(true);
                    xiaoyan();
                } else {
                    toast("请输入正确的手机号");
                }
                break;
            case R.id.xieyi:
                //打开隐私协议页面
                Intent intent1 = new Intent(LoginActivity.this, WayWebActivity.class);
                // The agreement URL is the base URL from Constant plus a path and the app name as
                // the groupName query value; flag 1 is passed along to WayWebActivity.
                intent1.putExtra("tupian", Constant.getHttpUrl() + "/agreement/privacyAgreement.html?groupName=" +
                        getString(R.string.app_name));
                intent1.putExtra("flag", 1);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /*登录*/
    private void submit() {
        // validate
        final String strnumber = etUsername.getText().toString().trim();
        final String strpassword = etPassword.getText().toString().trim();
        String strverification_code = etVerificationCode.getText().toString().trim();
        // The checks run in order (network, phone format, empty password, then the SMS code if
        // required); the first failure shows a message and returns before any request is made.
        if (!isNetworkConnected()) {
            toast(R.string.network_not_connected);
            return;
        }

        if (!Validation.isMobile(strnumber)) {
            toast(R.string.login_check_account);
            return;
        }

        if (ToolString.isEmpty(strpassword)) {
            toast(R.string.login_check_pass);
            return;
        }
        //判断条件是否需要验证码登陆
        if (!TextUtils.isEmpty(Constant.getIsLoginNeedSMS()) && "yes".equals(Constant.getIsLoginNeedSMS())
                ) {
            // The SMS code is required only when the stored flag is exactly "yes".
            if (TextUtils.isEmpty(strverification_code)) {
                toast("请输入验证码");
                return;
            }
        }
        loading(true);
        // The button stays disabled from here on; each failure path enables it again, and on
        // success the screen finishes instead.
        btnLogin.setClickable(false);
        // Produces a 14-digit local timestamp (year, month, day, hour, minute, second); the same
        // value goes into "time" and into the password input, so both must come from this single
        // call.
        String nowTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        HashMap<String, String> map = new HashMap<>();
        map.put("client_id", "YOUR_CLIENT_ID");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
        map.put("grant_type", "password");
        map.put("response_type", "token");
        map.put("verifyCode", etVerificationCode.getText().toString());
        //静态生成
        map.put("device_id", MyPreferenceManager.getString("deviceid", ""));
        map.put("username", strnumber);
        // The password sent is Md5Utils.getBase64 of the trimmed password, "_arpa_" and nowTime;
        // for "abc" and timestamp T the input is "abc_arpa_T", and the plain password never goes
        // into the map.
        map.put("password", Md5Utils.getBase64(strpassword + "_arpa_" + nowTime));
        map.put("time", nowTime);
        map.put("login_type", "DRIVER");

        OkgoUtils.post(HttpPath.login_token, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String responseBody) {
                try {
                    JSONObject obj = new JSONObject(responseBody);
                    // getJSONObject throws instead of returning null, so a response without "data"
                    // goes to the catch, which shows a parse message and enables the button again.
                    JSONObject jsonObject = obj.getJSONObject("data");
                    if (jsonObject != null) {
                        if (jsonObject.has("access_token")) {
                            MyPreferenceManager.commitString("token", jsonObject.optString("access_token"));
                        }
                        if (jsonObject.has("driverType")) {
                            MyPreferenceManager.commitString("type", jsonObject.optString("driverType"));
                        }
                        /**
                         * 保存服务器返回的branch中的电话和配置项
                         */
                        if (jsonObject.has("branch")) {
                            JSONObject jsonObject_branch = jsonObject.getJSONObject("branch");
                            Constant.setMobilePhone(jsonObject_branch.optString("telephone"));
                            // When "branch" is present its partyGroupConfigCacheMap is required;
                            // each of the three settings is optional, and a setting that lacks
                            // configValue is stored as an empty string because optString returns
                            // "".
                            JSONObject object_partyGroupConfigCacheMap = jsonObject_branch.getJSONObject("partyGroupConfigCacheMap");
                            if (object_partyGroupConfigCacheMap.has("orderDetailOperate_insuredPayer")) {
                                String pay = object_partyGroupConfigCacheMap.getJSONObject("orderDetailOperate_insuredPayer").optString(stringConfigValue);
                                MyPreferenceManager.commitString("pay", pay);
                            }
                            if (object_partyGroupConfigCacheMap.has("zhaoYouConfig_isService")) {
                                String oilType = object_partyGroupConfigCacheMap.getJSONObject("zhaoYouConfig_isService").optString(stringConfigValue);
                                MyPreferenceManager.commitString("oiltype", oilType);
                            }
                            if (object_partyGroupConfigCacheMap.has("needDriverLicense_needDriverLicense")) {
                                String needDriverLicense = object_partyGroupConfigCacheMap.getJSONObject("needDriverLicense_needDriverLicense").optString(stringConfigValue);
                                MyPreferenceManager.commitString("needDriverLicense", needDriverLicense);
                            }
                        }

                        if (jsonObject.has("party")) {
                            JSONObject party = jsonObject.getJSONObject("party");
                            // Both keys are read with getString, so a missing one throws into the
                            // catch; the code is saved before setALiasAndTags runs, because that
                            // method reads it back from preferences.
                            String driver_code = party.getString("code");
                            String branchCode = party.getString("branchCode");
                            MyPreferenceManager.commitString("code", driver_code);
                            Constant.setBranchCode(branchCode);
                            setALiasAndTags();
                        }
                        // Loading stays on and the button stays disabled until initData's
                        // callbacks finish the screen or report an error.
                        initData();
                    } else {
                        toast(R.string.parser_failed);
                        loading(false);
                        btnLogin.setClickable(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("解析异常");
                    loading(false);
                    btnLogin.setClickable(true);
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                btnLogin.setClickable(true);
            }
        });
    }

    /*设置别名和标签*/
    public void setALiasAndTags() {
        // Does nothing until a driver code has been saved; push is resumed first if it was
        // stopped, so that the alias and tags are applied.
        if (!TextUtils.isEmpty(MyPreferenceManager.getString("code", ""))) {
            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
            }
            // The alias is the saved driver code and the tags are a one-element set holding the
            // current branch code.
            JPushInterface.setAlias(this, 101, MyPreferenceManager.getString("code", ""));
            HashSet<String> set = new HashSet<>();
            set.add(Constant.getBranchCode());
            JPushInterface.setTags(this, 102, set);
        }
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.me_center, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String responseBody) {
                loading(false);
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // The whole response is mapped onto UserInfoBean; getData() is then used for
                    // every field without a separate null check.
                    UserInfoBean userInfoBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), UserInfoBean.class);
                    if (userInfoBean != null) {
                        MyPreferenceManager.commitInt("authStatus", userInfoBean.getData().getAuthStatus());
                        if (!TextUtils.isEmpty(userInfoBean.getData().getElecSignType())) {
                            Constant.setElecSignType(userInfoBean.getData().getElecSignType());
                        }
                        Constant.setIsTax(userInfoBean.getData().getIsTax());
                        MyPreferenceManager.commitInt("merchSign", userInfoBean.getData().getMerchSign());
                        MyPreferenceManager.commitString("taxPlatform", userInfoBean.getData().getTaxPlatform());
                        Constant.setDriverName(userInfoBean.getData().getName());
                        Constant.setVehicleNumber(userInfoBean.getData().getVehicleLicense());
                        // The key is stored exactly as written, including its trailing space, so
                        // readers must use the same string.
                        MyPreferenceManager.commitString("reportPlatform ", userInfoBean.getData().getReportPlatform());
                        if (!TextUtils.isEmpty(userInfoBean.getData().getAmapSid())) {
                            // Each of the three map ids is parsed into a long and saved only when
                            // it is non-empty.
                            MyPreferenceManager.commitLong("serviceId", Long.parseLong(userInfoBean.getData().getAmapSid()));
                        }
                        if (!TextUtils.isEmpty(userInfoBean.getData().getAmapTid())) {
                            MyPreferenceManager.commitLong("terminalId", Long.parseLong(userInfoBean.getData().getAmapTid()));
                        }
                        if (!TextUtils.isEmpty(userInfoBean.getData().getAmapTrid())) {
                            MyPreferenceManager.commitLong("trackId", Long.parseLong(userInfoBean.getData().getAmapTrid()));
                        }
                        // A non-empty profile code replaces the code saved from the login
                        // response.
                        if (!TextUtils.isEmpty(userInfoBean.getData().getCode())) {
                            MyPreferenceManager.commitString("code", userInfoBean.getData().getCode());
                        }
                        // Subscribers receive an event with login true and order and push false;
                        // finishMe then closes the login screen.
                        EventBean eventBean = new EventBean();
                        eventBean.setLogin(true);
                        eventBean.setOrder(false);
                        eventBean.setPush(false);
                        EventBus.getDefault().post(eventBean);
                        finishMe();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("解析异常");
                    loading(false);
                    btnLogin.setClickable(true);
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                btnLogin.setClickable(true);
            }
        });
    }

    /**
     * 获取当前应用的版本名称
     */
    public static String getVerName(Context context) {
        // Stays empty and is returned as "" when the package lookup fails.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}
