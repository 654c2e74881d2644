/*
 * Changes the password of the signed-in account. The submit button's listener reads the three
 * fields, requires all of them to be non-empty and the two new entries to be equal. submit then
 * posts oldPassword and newPassword to HttpPath.mod_pass. Views are looked up with findViewById in
 * onCreate rather than through a binding.
 */
package com.lanvalor.ntocc.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MyStringTestback;
import com.lanvalor.ntocc.utils.OkgoUtils;

import java.util.HashMap;

/**
 * 修改密码：旧密码、新密码输入两次
 */
public class ModPassActivity extends BaseActivity {
    EditText et_old_pass;
    EditText et_new_pass;
    EditText et_new_pass_again;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_pass);
        setTitle("修改密码");
        et_old_pass = findViewById(R.id.et_old_pass);
        et_new_pass = findViewById(R.id.et_new_pass);
        et_new_pass_again = findViewById(R.id.et_new_pass_again);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPass = et_old_pass.getText().toString().trim();
                String newPass = et_new_pass.getText().toString().trim();
                // All values are trimmed before the checks and before sending, so "abc " and "abc"
                // count as equal and "abc" is what the server receives; no length or format rule
                // is applied here.
                if (oldPass.isEmpty() || newPass.isEmpty() || et_new_pass_again.getText().toString().trim().isEmpty()) {
                    toast("请填写完整");
                } else if (!newPass.equals(et_new_pass_again.getText().toString().trim())) {
                    toast("两次密码不一致");
                } else {
                    submit(oldPass, newPass);
                }
            }
        });
    }

    private void submit(String oldPass, String newPass) {
        // The loading view shown here is hidden on both outcomes; success closes the screen after
        // showing the server message, and failure keeps the entries for a retry.
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("oldPassword", oldPass);
        params.put("newPassword", newPass);
        OkgoUtils.post(HttpPath.mod_pass, params, new MyStringTestback() {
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
