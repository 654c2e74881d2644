/*
 * Reuses the withdrawal-record screen's paging and list, overriding only the title, the endpoint
 * and row binding. In these rows the status field shows the balance text instead of a status name.
 */
package com.lanvalor.ntocc.activity;

import android.widget.TextView;

import com.lanvalor.ntocc.utils.HttpPath;

import org.json.JSONObject;

/**
 * 交易记录：与提现记录同一套分页列表，换接口和每行内容
 */
public class UserTeansactionRecordsActivity extends UserWithdrawalRecordActivity {

    @Override
    protected String titleText() {
        return "交易记录";
    }

    @Override
    protected String url() {
        return HttpPath.transaction_record;
    }

    @Override
    protected void bindRow(JSONObject o, TextView amount, TextView name, TextView time, TextView status) {
        amount.setText(o.optString("amount"));
        name.setText(o.optString("typeName"));
        time.setText(o.optString("createTime"));
        status.setText("余额 " + o.optString("balance"));
    }
}
