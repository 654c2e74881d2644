/*
 * Resets a forgotten password. The user enters the registered phone, an SMS code and the new
 * password twice, ticks the agreement box, and may attach three ID photos. onCreate binds the
 * views, gives the code button to SmsCode and registers the photo rows with FormHelper. onClick
 * offers each click to FormHelper before routing the back, code, eye and reset taps. submit
 * validates locally, merges the photo fields from form.params() with the phone, code and password,
 * and posts them to HttpPath.forget.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.user.FormHelper;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.utils.AppUtils;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MyStringTestback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.lanvalor.ntocc.utils.Validation;

import java.util.HashMap;

/**
 * 忘记密码：手机号 + 短信验证码 + 新密码两次，可附身份证正反面、手持照片
 */
public class ForgetActivity extends BaseActivity {
    EditText etOldTel;
    EditText etNewTel;
    EditText etYanzheng;
    EditText newPassword;
    EditText surePassword;
    TextView tvZheng;
    TextView tvFan;
    TextView tvShou;
    TextView oldYanzheng;
    TextView newYanzheng;
    LinearLayout llYingcang;
    LinearLayout llNew;
    View vvXian;
    CheckBox checkXieyi;
    ImageView imgPassword;

    boolean showPassword = false;
    SmsCode smsCode;
    //身份证正反面、手持照片
    FormHelper form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        // Binding runs after setContentView because it searches the inflated layout; SmsCode and
        // the photo rows below take the view fields, so they come after it.
        ButterKnife.bind(this);
        smsCode = new SmsCode(this, oldYanzheng);
        form = new FormHelper(this);
        // The third argument is the request key for that photo; submit later starts its map from
        // form.params().
        form.photo(R.id.ll_zheng, tvZheng, "identificationImg", "身份证正面照", null);
        form.photo(R.id.ll_fan, tvFan, "identificationBackImg", "身份证反面照", null);
        form.photo(R.id.ll_shou, tvShou, "driverImg", "手持身份证照", null);
        //重置密码不换手机号，新手机号一栏不用
        llNew.setVisibility(View.GONE);
        vvXian.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown before super.onDestroy keeps its ticks from writing to the code
        // button after the screen is gone.
        smsCode.cancel();
        super.onDestroy();
    }

    public void onClick(View v) {
        // When form.click returns true the click counts as consumed and the switch is skipped, so
        // form sees every click first.
        if (form.click(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.old_yanzheng:
                smsCode.send(etOldTel);
                break;
            case R.id.img_password:
                // One flag drives both password fields and the eye icon's selected state, so they
                // always show or hide together.
                showPassword = !showPassword;
                imgPassword.setSelected(showPassword);
                for (EditText et : new EditText[]{newPassword, surePassword}) {
                    et.setTransformationMethod(showPassword ? HideReturnsTransformationMethod.getInstance()
                            : PasswordTransformationMethod.getInstance());
                    // Setting a transformation method moves the cursor, so it is put back at the
                    // end; with "abc123" typed, the selection goes to 6.
                    et.setSelection(et.getText().length());
                }
                break;
            case R.id.btn_chongzhi:
                AppUtils.hideKeyBord(this);
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to form after super, whatever its request code.
        form.onResult(requestCode, resultCode, data);
    }

    /*重置密码*/
    private void submit() {
        String phone = etOldTel.getText().toString().trim();
        String code = etYanzheng.getText().toString().trim();
        String password = newPassword.getText().toString().trim();
        // Checks run in this order: empty fields, phone format, password match, agreement. The
        // first failure toasts and returns, and loading is shown only once all of them pass.
        // Values are trimmed, so " 1234 " and "1234" count as matching.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)
                || TextUtils.isEmpty(surePassword.getText().toString().trim())) {
            toast("请完善信息");
            return;
        }
        if (!Validation.isMobile(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        if (!password.equals(surePassword.getText().toString().trim())) {
            toast("两次密码输入不一致");
            return;
        }
        if (!checkXieyi.isChecked()) {
            toast("请阅读并同意协议");
            return;
        }
        loading(true);
        //已上传的照片地址
        HashMap<String, String> map = form.params();
        // phone, verifyCode and password are put after the photo fields, so they override any
        // same-named key that form supplied.
        map.put("phone", phone);
        map.put("verifyCode", code);
        map.put("password", password);
        OkgoUtils.post(HttpPath.forget, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                // loading is cleared on both outcomes; success shows the server message and closes
                // the screen, while an error keeps the input for another try.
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
