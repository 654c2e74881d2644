/*
 * Forwards the two push extras from its own launch intent to a new MainActivity and finishes at
 * once, so it does not stay in the back stack; a missing extra is forwarded as null.
 */
package com.lanvalor.ntocc;

import android.content.Intent;
import android.os.Bundle;

import com.lanvalor.ntocc.base.BaseActivity;

/**
 * 启动页：进入首页，并把推送带来的 pushextras / pushecontent 交给首页；
 * 未登录时首页在自己上面打开登录页，这样登录事件有首页接收
 */
public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pushextras", getIntent().getStringExtra("pushextras"));
        intent.putExtra("pushecontent", getIntent().getStringExtra("pushecontent"));
        startActivity(intent);
        finish();
    }
}
