/*
 * Registers a driver account. onCreate binds the views and gives the code button to SmsCode, which
 * runs the image-code dialog, the SMS request and the countdown. onClick routes the back, code,
 * eye, agreement and register taps. submit checks the inputs, then posts the phone, code,
 * password, name, driver type and stored branch code to HttpPath.register, closing the screen on
 * success. The countdown is cancelled in onDestroy so it stops updating the button once the screen
 * is gone.
 */
package com.lanvalor.ntocc.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.order.WayWebActivity;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.utils.AppUtils;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MyStringTestback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.lanvalor.ntocc.utils.Validation;

import java.util.HashMap;

/**
 * 司机注册：手机号、短信验证码（先过图形验证码）、两次密码、姓名、司机类型、隐私协议
 */
public class RegisterActivity extends BaseActivity {
    EditText old_tel;
    EditText et_yanzheng;
    EditText new_password;
    EditText sure_password;
    EditText nick;
    TextView old_yanzheng;
    RadioButton rb_1;
    RadioButton rb_2;
    RadioGroup radio;
    CheckBox checkXieyi;
    ImageView imgPassword;

    boolean showPassword = false;
    SmsCode smsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // SmsCode writes the countdown into old_yanzheng, so binding must already have run.
        smsCode = new SmsCode(this, old_yanzheng);
    }

    @Override
    protected void onDestroy() {
        smsCode.cancel();
        super.onDestroy();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.old_yanzheng:
                // The phone is read from old_tel at tap time, and SmsCode validates it before any
                // dialog appears.
                smsCode.send(old_tel);
                break;
            case R.id.img_password:
                //显示/隐藏两个密码
                showPassword = !showPassword;
                imgPassword.setSelected(showPassword);
                for (EditText et : new EditText[]{new_password, sure_password}) {
                    et.setTransformationMethod(showPassword ? HideReturnsTransformationMethod.getInstance()
                            : PasswordTransformationMethod.getInstance());
                    // The cursor is moved to the end because the new transformation method moves
                    // it; for "pass1" it lands at 5.
                    et.setSelection(et.getText().length());
                }
                break;
            case R.id.xieyi:
                Intent intent = new Intent(this, WayWebActivity.class);
                // The page address is built from Constant.getHttpUrl() at tap time, so it follows
                // the ntocc.server property; flag 1 goes with it to WayWebActivity.
                intent.putExtra("tupian", Constant.getHttpUrl() + "/agreement/privacyAgreement.html");
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.btn_regi:
                AppUtils.hideKeyBord(this);
                submit();
                break;
            default:
                break;
        }
    }

    /*注册*/
    private void submit() {
        String phone = old_tel.getText().toString().trim();
        String code = et_yanzheng.getText().toString().trim();
        String password = new_password.getText().toString().trim();
        String name = nick.getText().toString().trim();
        // Every field, name included, must be non-empty after trimming. Then the phone format,
        // password match and privacy box are checked in that order. The first failure toasts and
        // returns before loading is shown.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)
                || TextUtils.isEmpty(sure_password.getText().toString().trim()) || TextUtils.isEmpty(name)) {
            toast("请完善信息");
            return;
        }
        if (!Validation.isMobile(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        if (!password.equals(sure_password.getText().toString().trim())) {
            toast("两次密码输入不一致");
            return;
        }
        if (!checkXieyi.isChecked()) {
            toast("请阅读并同意隐私协议");
            return;
        }
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", code);
        map.put("password", password);
        map.put("name", name);
        // Only rb_2 is consulted: any state where it is unchecked, including nothing selected,
        // sends "0".
        map.put("driverType", rb_2.isChecked() ? "1" : "0");//0个人司机 1车队
        // The branch code comes from preferences through Constant and is the empty string if it
        // was never stored.
        map.put("partyGroupCode", Constant.getBranchCode());
        OkgoUtils.post(HttpPath.register, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                // Both callbacks hide loading; only success finishes, so after an error the input
                // stays in place for a retry.
                loading(false);
                toast(errorBean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }
}
