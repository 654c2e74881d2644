/*
 * Runs the SMS code flow shared by registration and password reset. send checks the phone, sets
 * isRun and opens an image-code dialog. Confirming it posts the phone, image code and branch code
 * to HttpPath.getMobileResetSms, and only a success starts the 60-second countdown on the button.
 * isRun stays true until the dialog is closed, the image code is empty, the request fails or the
 * countdown ends, so taps in between do nothing.
 */
package com.lanvalor.ntocc.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.utils.AppUtils;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.lanvalor.ntocc.utils.Validation;
import com.lanvalor.ntocc.view.GetVerificationCodeImageDialog;

import java.util.HashMap;

/**
 * 注册、忘记密码共用的短信验证码：图形验证码弹窗，确认后发短信，按钮上 60 秒倒计时
 */
class SmsCode {
    private final BaseActivity activity;
    private final TextView button;
    private boolean isRun = false;
    private GetVerificationCodeImageDialog codeImageDialog;
    //验证码倒计时
    private final CountDownTimer countdown = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds come from integer division, e.g. 42500 ms left gives "42S".
            button.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // Only a full run restores the label and clears isRun; cancel stops the ticks without
            // calling onFinish.
            button.setText("获取验证码");
            isRun = false;
        }
    };

    SmsCode(BaseActivity activity, TextView button) {
        this.activity = activity;
        this.button = button;
    }

    void send(EditText phoneInput) {
        // Repeated taps while a dialog, request or countdown is active are ignored.
        if (isRun) {
            return;
        }
        String phone = phoneInput.getText().toString().trim();
        if (!Validation.isMobile(phone)) {
            activity.toast("请输入正确的手机号");
            return;
        }
        // isRun is set before the dialog opens so a second tap cannot open another dialog.
        isRun = true;
        showCodeImageDialog(phone);
    }

    void cancel() {
        countdown.cancel();
    }

    //图形验证码弹窗，确认后发短信
    private void showCodeImageDialog(final String phone) {
        codeImageDialog = new GetVerificationCodeImageDialog(activity, R.style.CustomDialog, phone,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing the dialog clears isRun so the user can request a code again at
                        // once.
                        codeImageDialog.dismiss();
                        isRun = false;
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The image code is read from the confirm view's tag.
                        String codeimg = v.getTag().toString();
                        if (TextUtils.isEmpty(codeimg)) {
                            activity.toast("图形验证码为空");
                            isRun = false;
                        } else {
                            AppUtils.hideKeyBord(activity);
                            activity.loading(true);
                            // The request is sent and the dialog dismissed right away; loading
                            // stays up until one of the request callbacks clears it.
                            getMobileResetSms(phone, codeimg);
                            codeImageDialog.dismiss();
                        }
                    }
                });
        // The dialog can be closed only through its two listeners, each of which settles isRun; a
        // back press or outside touch would otherwise leave isRun true with no dialog shown.
        codeImageDialog.setCancelable(false);
        codeImageDialog.setCanceledOnTouchOutside(false);
        codeImageDialog.show();
    }

    //发送短信验证码
    private void getMobileResetSms(String phone, String imgCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("partyGroupCode", Constant.getBranchCode());
        map.put("phone", phone);
        map.put("imageCode", imgCode);
        OkgoUtils.post(HttpPath.getMobileResetSms, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String responseBody) {
                activity.loading(false);
                activity.toast("验证码已发送");
                // The countdown starts only after the server accepts, and isRun stays true until
                // it finishes.
                countdown.start();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                activity.loading(false);
                activity.toast(errorBean.msg);
                // A failed request clears isRun immediately, so another code can be requested
                // without waiting.
                isRun = false;
            }
        });
    }
}
