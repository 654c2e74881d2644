/*
 * Shows the user's account balance and refreshes it from the server every time the screen resumes.
 * A successful response is parsed into UserInfoBean. Its authentication status, merchant sign flag
 * and tax flag are saved to Constant and to preferences, and the electronic-signature type is
 * saved only when present. The balance is displayed rounded to two decimals and stored raw. Taps
 * on the back button and three rows either close the screen or open record and withdrawal screens.
 */
package com.lanvalor.ntocc.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.UserTeansactionRecordsActivity;
import com.lanvalor.ntocc.activity.UserWithdrawalRecordActivity;
import com.lanvalor.ntocc.activity.UserWithdrawlActivity;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.bean.UserInfoBean;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.GsonUtil;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.OkgoUtils;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {

    /**
     * These fields are filled by the generated UserInfoActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lay_chongzhi)
    LinearLayout layChongzhi;
    @BindView(R.id.lay_transaction_records)
    LinearLayout layTransactionRecords;
    @BindView(R.id.lay_withdrawal)
    LinearLayout layWithdrawal;
    @BindView(R.id.money)
    TextView money;
    private String money_num = "";

    /**
     * Pattern "#0.00" keeps at least one integer digit and exactly two decimals. For example,
     * 1234.5 becomes "1234.50" and 0.456 becomes "0.46".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Must come after setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing here rather than in onCreate means the balance is reloaded whenever the user
        // returns, for example after a withdrawal screen closes.
        initData();
    }

    private void initData() {
        // Shows the loading indicator; both the success and the error callbacks below hide it
        // again.
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        OkgoUtils.get(HttpPath.me_center, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String responseBody) {
                loading(false);

                try {
                    // The body is parsed as a JSONObject and re-serialized before Gson maps it. A
                    // body that is not a JSON object raises JSONException, which is only logged,
                    // so the previously shown balance stays on screen.
                    JSONObject o = new JSONObject(responseBody);
                    UserInfoBean userInfoBean = GsonUtil.gsonIntance().gsonToBean(o.toString(), UserInfoBean.class);
                    if (userInfoBean != null) {
                        // An empty or null signature type leaves the earlier stored value in
                        // Constant unchanged.
                        if (!TextUtils.isEmpty(userInfoBean.getData().getElecSignType())) {
                            Constant.setElecSignType(userInfoBean.getData().getElecSignType());
                        }
                        MyPreferenceManager.commitInt("authStatus", userInfoBean.getData().getAuthStatus());
                        MyPreferenceManager.commitInt("merchSign", userInfoBean.getData().getMerchSign());
                        Constant.setIsTax(userInfoBean.getData().getIsTax());

                        // The balance string is parsed to a double only for display. Preferences
                        // receive the unformatted server string, so "12.3" is shown as "12.30" but
                        // stored as "12.3".
                        String balance =df.format(Double.parseDouble(userInfoBean.getData().getBalance()));
                        money.setText(balance);//小数点后两位
                        MyPreferenceManager.commitString("balance",userInfoBean.getData().getBalance());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                loading(false);
                // Shows the error's msg text to the user. No balance or stored value changes on
                // failure.
                toast(error.msg);
            }
        });

    }

    /**
     * From Lollipop on, clears translucency, lays content out under a fully transparent status bar
     * and lets the window draw the bar background. On KitKat it falls back to the
     * translucent-status flag. On older versions nothing changes.
     */
    @Override
    public void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Empty override, so no light status bar mode is applied on this screen.
     */
    @Override
    public void StatusBarLightMode(Activity activity) {

    }

    /**
     * Any view id not listed in the switch does nothing. The lay_chongzhi row opens
     * UserWithdrawalRecordActivity, not a top-up screen.
     */
    @OnClick({R.id.back, R.id.lay_chongzhi, R.id.lay_transaction_records, R.id.lay_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lay_chongzhi:
                startActivity(new Intent(this, UserWithdrawalRecordActivity.class));
                break;
            case R.id.lay_transaction_records:
                startActivity(new Intent(this, UserTeansactionRecordsActivity.class));
                break;
            case R.id.lay_withdrawal:
                startActivity(new Intent(this, UserWithdrawlActivity.class));
                break;
        }
    }
}
