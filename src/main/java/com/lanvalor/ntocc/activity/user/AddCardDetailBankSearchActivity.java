/*
 * Lets the user search banks by name and pick one. Every change to the search box calls getData
 * with the trimmed text, which stores it in lastKey and requests page 1 of up to 100 banks from
 * bank_list. A reply whose key no longer equals lastKey is dropped; otherwise it replaces the
 * adapter's list. Tapping a row passes its bankCode and bankName back to the caller and finishes.
 */
package com.lanvalor.ntocc.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.base.BaseAdapter;
import com.lanvalor.ntocc.base.ViewHolder;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.GsonUtil;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.OkgoUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择开户银行：按名称搜索，点一项带回 bankCode、bankName（结果码 3666）
 */
public class AddCardDetailBankSearchActivity extends BaseActivity {

    /**
     * Created in onCreate before the first getData, so the callbacks can always reach it.
     */
    BankAdapter adapter;
    //只显示最后一次搜索的结果
    String lastKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_search);
        setTitle("选择银行");
        RecyclerView rvBank = findViewById(R.id.rv_bank);
        rvBank.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankAdapter(this);
        rvBank.setAdapter(adapter);
        EditText etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes "中国 " and "中国" the same key; each keystroke sends a new request.
                getData(s.toString().trim());
            }
        });
        // Requests with an empty name before anything has been typed.
        getData("");
    }

    private void getData(final String bankName) {
        // Example: typing 中 then 中国 sends two requests; if the 中 reply arrives last, bankName 中 no
        // longer equals lastKey 中国 and that reply is ignored.
        lastKey = bankName;
        HashMap<String, String> params = new HashMap<>();
        params.put("bankName", bankName);
        params.put("pageNum", "1");
        // Only the first 100 matches can ever be shown; nothing requests further pages.
        params.put("pageSize", "100");
        OkgoUtils.get(HttpPath.bank_list, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                if (!bankName.equals(lastKey)) {
                    return;
                }
                List<JSONObject> list = GsonUtil.records(response);
                // clear followed by addAll replaces the list instead of appending to it.
                adapter.clear();
                adapter.addAll(list);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // Errors are not checked against lastKey, so a failed stale request still shows a
                // toast.
                toast(errorBean.msg);
            }
        });
    }

    class BankAdapter extends BaseAdapter<JSONObject> {

        BankAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bank;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            final JSONObject bank = getDataList().get(position);
            ((TextView) holder.getView(R.id.tv_bank_name)).setText(bank.optString("bankName"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("bankCode", bank.optString("bankCode"));
                    intent.putExtra("bankName", bank.optString("bankName"));
                    // The result is set before finish so it reaches the caller.
                    setResult(3666, intent);
                    finish();
                }
            });
        }
    }
}
