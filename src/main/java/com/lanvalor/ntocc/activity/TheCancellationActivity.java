/*
 * Shows an account cancellation checklist fetched from the server and lets cancellation go ahead
 * only when the checklist allows it. Data fills a shared list that the adapter displays. The
 * button proceeds to DoCancellationActivity only when the agreement box is checked and no item's
 * result is "NO". That screen's result code either closes this one with 6666, or switches the
 * header to a failure message and reloads the checklist.
 */
package com.lanvalor.ntocc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.order.WayWebActivity;
import com.lanvalor.ntocc.adapter.ZhuXiaoLiatAdapter;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.bean.ZhuXiaoBean;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.GsonUtil;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.OkgoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注销
 */
public class TheCancellationActivity extends BaseActivity {

    @BindView(R.id.txt_top)
    TextView txtTop;
    @BindView(R.id.txt_top_two)
    TextView txtTopTwo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.check_xieyi)
    CheckBox checkXieyi;

    @BindView(R.id.btn)
    Button btn;

    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<ZhuXiaoBean.DataBean> dataList = new ArrayList<>();
    ZhuXiaoLiatAdapter zhuXiaoLiatAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_cancellation);
        ButterKnife.bind(this);
        setTitle("注销账号");
        txtTop.setText("注销"+ Constant.getPhone()+"所绑定的账号");
        txtTopTwo.setText("注销账号后信息将被清空无法找回！注销前请确认以下操作已经完成。");

        zhuXiaoLiatAdapter = new ZhuXiaoLiatAdapter(this, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(zhuXiaoLiatAdapter);

        Data();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7777 passes 6666 back to the caller and closes this screen. 7778 keeps it open, shows
        // the failure header and reloads the list. Other codes change nothing.
        if (resultCode==7777){
            setResult(6666);
            finish();
        }else if (resultCode==7778){
            txtTop.setText("注销失败");
            txtTopTwo.setText("由于以下原因，账号无法注销");
            Data();
        }
    }

    private void Data() {
        HashMap<String, String> map = new HashMap<>();
        // The request sends no parameters. A request error leaves the current list unchanged.
        OkgoUtils.get(HttpPath.PartyBye, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    ZhuXiaoBean zhuXiaoBean = GsonUtil.gsonIntance().gsonToBean(json.toString(), ZhuXiaoBean.class);
                    // Replacing the contents in place and then notifying the adapter keeps the
                    // list and the display in step.
                    dataList.clear();
                    dataList.addAll(zhuXiaoBean.getData());
                    zhuXiaoLiatAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {

            }
        });

    }


    @OnClick({R.id.xieyi, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xieyi:
                
                Intent jntent = new Intent(this, WayWebActivity.class);
                // Opens the cancellation agreement page under the base URL from
                // Constant.getHttpUrl().
                jntent.putExtra("tupian", Constant.getHttpUrl() + "/agreement/driverAccountCancellationAgreement.html");
                jntent.putExtra("flag", 1);
                startActivity(jntent);
                break;
            case R.id.btn:
                // The agreement box must be ticked before the checklist is even examined.
                if (!checkXieyi.isChecked()) {
                    toast(getResources().getString(R.string.zhuxiaoxieyiyes));
                    return;
                }
                // Any item with result "NO" blocks cancellation. An empty list, or items that all
                // have other results, lets it proceed.
                boolean dibu = true;
                for (int i = 0; i < dataList.size(); i++) {
                    if ("NO".equals(dataList.get(i).getResult())) {
                        dibu = false;
                    }
                }
                if (dibu) {
                    Intent intent = new Intent(this, DoCancellationActivity.class);
                    // The result of this screen arrives in onActivityResult above.
                    startActivityForResult(intent, 8888);
                } else {
                    toast("您有未完成操作，无法注销！");
                }

                break;
        }
    }
}
