package com.lanvalor.ntocc.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.imagepackutils.SelectDialog;
import com.lanvalor.ntocc.utils.AppUtils;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.ImageUtils;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.MyStringTestback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.lanvalor.ntocc.utils.Validation;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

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

    //照片请求码：正面、反面、手持
    static final int REQUEST_ZHENG = 101;
    static final int REQUEST_FAN = 102;
    static final int REQUEST_SHOU = 103;
    String zhengUrl = "";
    String fanUrl = "";
    String shouUrl = "";

    boolean showPassword = false;
    SmsCode smsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        smsCode = new SmsCode(this, oldYanzheng);
        //重置密码不换手机号，新手机号一栏不用
        llNew.setVisibility(View.GONE);
        vvXian.setVisibility(View.GONE);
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
                smsCode.send(etOldTel);
                break;
            case R.id.img_password:
                showPassword = !showPassword;
                imgPassword.setSelected(showPassword);
                for (EditText et : new EditText[]{newPassword, surePassword}) {
                    et.setTransformationMethod(showPassword ? HideReturnsTransformationMethod.getInstance()
                            : PasswordTransformationMethod.getInstance());
                    et.setSelection(et.getText().length());
                }
                break;
            case R.id.ll_zheng:
                photoDialog(REQUEST_ZHENG);
                break;
            case R.id.ll_fan:
                photoDialog(REQUEST_FAN);
                break;
            case R.id.ll_shou:
                photoDialog(REQUEST_SHOU);
                break;
            case R.id.btn_chongzhi:
                AppUtils.hideKeyBord(this);
                submit();
                break;
            default:
                break;
        }
    }

    //拍照/相册选一张
    private void photoDialog(final int requestCode) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(ForgetActivity.this, ImageGridActivity.class);
                if (position == 0) {
                    intent.putExtra("TAKE", true);
                }
                startActivityForResult(intent, requestCode);
            }
        }, Arrays.asList("拍照", "相册"));
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && images.size() > 0) {
                updataToImage(new File(ImageUtils.saveBitmap(this, images.get(0).path)), requestCode);
            }
        }
    }

    //上传照片，记下返回的地址
    private void updataToImage(final File file, final int requestCode) {
        loading(true);
        OkGo.<String>post(HttpPath.update)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", file)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String response) {
                        loading(false);
                        file.delete();
                        try {
                            String url = new JSONObject(response).getString("data");
                            if (requestCode == REQUEST_ZHENG) {
                                zhengUrl = url;
                                tvZheng.setText("已上传");
                            } else if (requestCode == REQUEST_FAN) {
                                fanUrl = url;
                                tvFan.setText("已上传");
                            } else if (requestCode == REQUEST_SHOU) {
                                shouUrl = url;
                                tvShou.setText("已上传");
                            }
                        } catch (JSONException e) {
                            toast("解析失败");
                        }
                    }

                    @Override
                    public void onTransformError(ErrorBean errorBean) {
                        loading(false);
                        file.delete();
                        toast(errorBean.msg);
                    }
                });
    }

    /*重置密码*/
    private void submit() {
        String phone = etOldTel.getText().toString().trim();
        String code = etYanzheng.getText().toString().trim();
        String password = newPassword.getText().toString().trim();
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
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", code);
        map.put("password", password);
        map.put("identificationImg", zhengUrl);
        map.put("identificationBackImg", fanUrl);
        map.put("driverImg", shouUrl);
        OkgoUtils.post(HttpPath.forget, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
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
