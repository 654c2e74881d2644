/*
 * Withdrawal screen. It shows a balance read from stored preferences, lists the user's bank cards,
 * lets one be picked as cardCode, and posts the entered amount with that card. Cards reload on
 * every resume, and a chosen card survives a reload only if its code is still in the list. The
 * card adapter and submit share cardCode, which starts empty, so nothing is selected until a row
 * is tapped. Adding or editing a card opens AddCardDetailActivity, and onResume refreshes the list
 * on return.
 */
package com.lanvalor.ntocc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.user.AddCardDetailActivity;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.base.BaseAdapter;
import com.lanvalor.ntocc.base.ViewHolder;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.GsonUtil;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MoneyTextWatcher;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.MyStringTestback;
import com.lanvalor.ntocc.utils.OkgoUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 提现：余额、选一张银行卡、输入金额后提现
 */
public class UserWithdrawlActivity extends BaseActivity implements View.OnClickListener {

    TextView tvBalance;
    EditText etAmount;
    CardAdapter cardAdapter;
    //选中的银行卡 code
    String cardCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawl);
        setTitle("提现");
        tvBalance = findViewById(R.id.tv_balance);
        etAmount = findViewById(R.id.et_amount);
        // The watcher formats input as typed, but submit still parses the text itself.
        etAmount.addTextChangedListener(new MoneyTextWatcher(etAmount));
        RecyclerView rvCard = findViewById(R.id.rv_card);
        rvCard.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new CardAdapter(this);
        rvCard.setAdapter(cardAdapter);
        findViewById(R.id.tv_add_card).setOnClickListener(this);
        findViewById(R.id.btn_withdraw).setOnClickListener(this);

        // The stored balance is shown with two decimals, so "12.5" becomes "12.50". An empty or
        // non-numeric value fails to parse and is shown as stored.
        String balance = MyPreferenceManager.getString("balance", "");
        try {
            balance = new DecimalFormat("#0.00").format(Double.parseDouble(balance));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tvBalance.setText(balance);
    }

    //从添加/编辑银行卡回来时刷新
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so a card added or edited
        // elsewhere appears when the user returns.
        getCards();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_card:
                startActivity(new Intent(this, AddCardDetailActivity.class));
                break;
            case R.id.btn_withdraw:
                submit();
                break;
        }
    }

    private void getCards() {
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        // A single request for up to 100 cards; no further pages are fetched.
        params.put("pageSize", "100");
        OkgoUtils.get(HttpPath.card_list, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                List<JSONObject> list = GsonUtil.records(response);
                // The previous choice is kept only if its code appears in the new list, so a
                // removed card cannot be submitted. For example, a chosen "A1" with a list holding
                // only "B2" leaves cardCode null; a null choice never matches because equals(null)
                // is false.
                String chosen = cardCode;
                cardCode = null;
                for (JSONObject card : list) {
                    //选中的卡还在列表里才保留
                    if (card.optString("code").equals(chosen)) {
                        cardCode = chosen;
                    }
                }
                // Cleared and refilled so the adapter holds exactly the returned list.
                cardAdapter.clear();
                cardAdapter.addAll(list);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                // On failure the old list and the selection stay as they were.
                toast(errorBean.msg);
            }
        });
    }

    /*提现*/
    private void submit() {
        String amount = etAmount.getText().toString().trim();
        // money is only used for validation; the trimmed text itself is what gets sent as amount.
        double money = 0;
        try {
            money = Double.parseDouble(amount);
        } catch (NumberFormatException ignored) {
            //空或非数字按 0 处理
        }
        // Empty or unparsable text counts as 0 and stops here, as do zero and negative amounts;
        // the card check comes second.
        if (money <= 0) {
            toast("请输入提现金额");
            return;
        }
        if (TextUtils.isEmpty(cardCode)) {
            toast("请选择银行卡");
            return;
        }
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", amount);
        params.put("bankCardCode", cardCode);
        OkgoUtils.post(HttpPath.withdraw, params, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);
                // The success message comes from the response, and the screen closes; on error it
                // stays open so the user can try again.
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

    //银行卡列表：点一行选中，编辑进入修改页
    class CardAdapter extends BaseAdapter<JSONObject> {

        CardAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bank_card;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            final JSONObject card = getDataList().get(position);
            final String code = card.optString("code");
            // The account supplies the tail shown after the bank name: its last four characters,
            // or all of it when it has four or fewer, so 6222001234 gives 1234 and 123 stays 123.
            String account = card.optString("account");
            ((TextView) holder.getView(R.id.tv_bank_name)).setText(card.optString("bankName") + " 尾号"
                    + (account.length() > 4 ? account.substring(account.length() - 4) : account));
            ((RadioButton) holder.getView(R.id.rb_check)).setChecked(code.equals(cardCode));
            // The radio button is recomputed from cardCode on every bind, so a tap only sets
            // cardCode and redraws all rows, which clears the previous check.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cardCode = code;
                    notifyDataSetChanged();
                }
            });
            holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserWithdrawlActivity.this, AddCardDetailActivity.class);
                    // Opens the add-card screen with flag 1, the card's code and its isDefault
                    // value, which optInt reads as 0 when missing.
                    intent.putExtra("flag", 1);
                    intent.putExtra("editCode", code);
                    intent.putExtra("isDefault", card.optInt("isDefault"));
                    startActivity(intent);
                }
            });
        }
    }
}
