/*
 * Base class every screen extends. onCreate gives the screen a white status bar with dark icons,
 * and the class also supplies title bar wiring, toasts, one reusable loading dialog, paging fields
 * and small login, network and time helpers. The loading dialog is owned here and dismissed in
 * onDestroy, so subclasses only call loading(true) and loading(false).
 */
package com.lanvalor.ntocc.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.utils.MyPreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 所有界面的基类：状态栏、标题栏、提示、加载框、分页参数
 */
public class BaseActivity extends AppCompatActivity {

    //分页
    protected int page = 1;
    protected int pagesize = 10;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //白色状态栏+深色图标，子类可重写
        setStatusBarColor(this, Color.WHITE);
        StatusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so the dialog does not outlive its activity's
        // window.
        loading(false);
        super.onDestroy();
    }

    public void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared and the bar-background flag set, or
            // setStatusBarColor has no effect; before Lollipop the colour is left unchanged.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    //状态栏深色图标
    public void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORs in the light flag so other system UI flags are kept; below Android M the icons
            // stay as they are.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    //标题栏标题，返回键关闭界面
    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        // Both views are optional, so screens without the shared title bar can still call this.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View back = findViewById(R.id.img_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through finishMe, so a subclass that overrides it also changes what the
                    // title bar's back button does.
                    finishMe();
                }
            });
        }
    }

    //标题栏标题+右侧文字按钮
    public void setTitleWithRightText(String title, String rightText, View.OnClickListener listener) {
        setTitle(title);
        TextView btnNext = findViewById(R.id.btn_next);
        if (btnNext != null) {
            btnNext.setText(rightText);
            btnNext.setVisibility(View.VISIBLE);
            btnNext.setOnClickListener(listener);
        }
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        toast(getString(resId));
    }

    //加载框
    public void loading(boolean show) {
        if (show) {
            // A finishing activity cannot show a new dialog, so the request is dropped.
            if (isFinishing()) {
                return;
            }
            // Created lazily once and reused; touches outside it do not close it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("加载中...");
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void finishMe() {
        finish();
    }

    public void overlay(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public boolean isLogin() {
        // Logged in means a non-empty stored token, the same token FormHelper sends as its bearer
        // header.
        return !TextUtils.isEmpty(MyPreferenceManager.getString("token", ""));
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public String getTimeMinute(Date date) {
        // Minute precision in the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }
}
