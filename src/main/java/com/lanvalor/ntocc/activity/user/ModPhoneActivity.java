/*
 * Lets the user change their account phone number. The old number arrives as the "phone" extra and
 * is displayed. On apply, all three fields must be filled, both entered numbers must pass
 * Validation.isMobile, and the two must match before modPhone posts the change with the password
 * and branch code. A successful change finishes the screen, and ModInfoActivity then reloads the
 * profile on resume.
 */
package com.lanvalor.ntocc.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.bean.PropertysBean;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MySpecificationTextWatcher;
import com.lanvalor.ntocc.utils.MyStringTestback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.lanvalor.ntocc.utils.Validation;

import java.util.HashMap;
import java.util.Map;

public class ModPhoneActivity extends BaseActivity {
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.et_new_tel)
    EditText et_new_tel;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_tel)
    EditText et_tel;
    /**
     * Old phone as passed by the caller; it is null if the extra is absent, and it is sent
     * unchanged as oldPhone.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modtel);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
        tel.setText(phone);
        et_password.addTextChangedListener(new MySpecificationTextWatcher(this,new PropertysBean("",false,"",50),et_password));
    }

    @OnClick({R.id.back, R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_apply:
                // Emptiness is checked on the raw text, so a field holding only spaces passes this
                // step but then fails isMobile after trimming.
                if(!et_tel.getText().toString().isEmpty() &&
                        !et_new_tel.getText().toString().isEmpty() &&
                        !et_password.getText().toString().isEmpty()){

                    if(!Validation.isMobile(et_tel.getText().toString().trim()) ||
                            !Validation.isMobile(et_new_tel.getText().toString().trim())){
                        toast("请输入正确的手机号");
                        return;
                    }
                    // Equality compares the untrimmed text, while isMobile checked the trimmed
                    // text, so a trailing space in only one of the two fields gives the mismatch
                    // toast.
                    if(et_tel.getText().toString().equals(et_new_tel.getText().toString())){
                        modPhone(et_tel.getText().toString().trim(),et_password.getText().toString());
                    }else{
                        toast("两次手机号不一致");
                    }
                }else{
                    toast("请填写完整");
                }
                break;
        }
    }

    /**
     * On success the server message is shown and the screen closes; on error it stays open with
     * the entered values so the user can retry.
     */
    private void modPhone(String newPhone, String pwd){
        HashMap<String,String> params = new HashMap<>();
        params.put("oldPhone",phone);
        params.put("newPhone",newPhone);
        params.put("pwd",pwd);
        params.put("branchCode", Constant.getBranchCode());
        OkgoUtils.post(HttpPath.mod_tel, params, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                toast(errorBean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }
}
