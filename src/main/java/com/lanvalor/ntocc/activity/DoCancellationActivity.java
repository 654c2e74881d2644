/*
 * Confirms account cancellation. One button tap posts an empty parameter map to the cancellation
 * endpoint. Either outcome sets a result code and closes the screen, so the caller acts on the
 * code alone.
 */
package com.lanvalor.ntocc.activity;

import android.os.Bundle;
import android.view.View;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MyStringTestback;
import com.lanvalor.ntocc.utils.OkgoUtils;

import java.util.HashMap;

/**
 * 确认注销：成功返回 7777，被拒返回 7778
 */
public class DoCancellationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_cancellation);
        setTitle("注销账号");
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Made unclickable before the request so repeated taps cannot send it twice. It is
                // never re-enabled, because both callbacks finish the activity.
                v.setClickable(false);
                submit();
            }
        });
    }

    private void submit() {
        loading(true);
        OkgoUtils.post(HttpPath.PartyByeDo, new HashMap<String, String>(), new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);
                setResult(7777);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                setResult(7778);
                finish();
            }
        });
    }
}
