package com.lanvalor.ntocc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.user.UserInfoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/**
 * Tests the wallet screens and the server's withdrawal rules. loginWithCard logs in, stores the
 * token, adds one card through the API and returns its code. wallet() opens UserInfoActivity and
 * waits for the balance of 1000.00 that every test starts from. The tests cover the withdrawal
 * screen's checks in order, the paging of withdrawal and transaction records, and the server's
 * bounds on amounts and on which driver may use a card.
 */
public class WalletTest extends AppTest {
    /**
     * Set by loginWithCard and used by the API calls that follow in the same test.
     */
    private String token;

    /** Logs in and adds a card the way the card screen does; returns its code. */
    private String loginWithCard() throws Exception {
        token = login().getString("access_token");
        call("POST", "/api/bank-card", "name=张三&mobile=13800000000&bankName=中国建设银行&bankNo=CCB&account=6217001234567893", token);
        // The card just added is the driver's only one, so it is the first record.
        return answer("GET", "/api/bank-card/mine", null, token).getJSONObject("data").getJSONArray("records").getJSONObject(0).getString("code");
    }

    private static JSONObject answer(String method, String path, String form, String token) throws Exception {
        return new JSONObject(call(method, path, form, token));
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private UserInfoActivity wallet() throws Exception {
        final UserInfoActivity info = Robolectric.setupActivity(UserInfoActivity.class);
        // 1000.00 is the starting balance that the amounts in the tests below are worked from.
        waitFor(() -> "1000.00".equals(((TextView) info.findViewById(R.id.money)).getText().toString()));
        return info;
    }

    /** 提现 refuses no amount and no card on the screen, more than the balance on the server, then pays out. */
    @Test
    public void withdrawsFromTheBalanceToTheChosenCard() throws Exception {
        loginWithCard();
        UserInfoActivity info = wallet();
        info.findViewById(R.id.lay_withdrawal).performClick();
        final UserWithdrawlActivity w = Robolectric.buildActivity(UserWithdrawlActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("1000.00", w.tvBalance.getText().toString());
        waitFor(() -> w.cardAdapter.getItemCount() == 1);
        View submit = w.findViewById(R.id.btn_withdraw);
        submit.performClick();
        assertEquals("请输入提现金额", getTextOfLatestToast());
        // 1000.01 exceeds the balance, but the screen asks for a card first; the balance is
        // checked only by the server once a card is chosen.
        w.etAmount.setText("1000.01");
        submit.performClick();
        assertEquals("请选择银行卡", getTextOfLatestToast());
        RecyclerView cards = w.findViewById(R.id.rv_card);
        // The label is the bank name plus the last four digits of account 6217001234567893.
        assertEquals("中国建设银行 尾号7893", text(cards, 0, R.id.tv_bank_name));
        cards.getChildAt(0).performClick();
        submit.performClick();
        // The server's refusal reports the whole balance as the most that can be withdrawn.
        waitForToast("余额不足，可提现1000.00元");
        w.etAmount.setText("200");
        submit.performClick();
        waitForToast("提现申请已提交");
        assertTrue(w.isFinishing());
        // 1000.00 − 200 leaves 800.00 in the server's record.
        assertEquals(new BigDecimal("800.00"), server.parties.get("D0001").balance);
    }

    /** 提现记录 (behind lay_chongzhi) and 交易记录 page the server's records, newest first; none shows the empty view. */
    @Test
    public void recordListsPageRefreshAndLoadMore() throws Exception {
        String card = loginWithCard();
        UserInfoActivity info = wallet();
        info.findViewById(R.id.lay_chongzhi).performClick();
        final UserWithdrawalRecordActivity r = Robolectric.buildActivity(UserWithdrawalRecordActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        // With no withdrawals the list is hidden and the empty view shows.
        waitFor(() -> r.recyclerView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, r.layNoData.getVisibility());
        // Withdrawals of 1 to 12 total 78, leaving 1000 − 78 = 922.00; they are made through the
        // API, so the screen needs a refresh to show them.
        for (int i = 1; i <= 12; i++) call("POST", "/api/wallet/withdraw", "amount=" + i + "&bankCardCode=" + card, token);
        r.refreshLayout.autoRefresh();
        waitFor(() -> r.adapter.getItemCount() == 10);
        assertEquals(View.GONE, r.layNoData.getVisibility());
        // Newest first: the last withdrawal, 12.00, is on top.
        assertEquals("12.00 中国建设银行 尾号7893", text(r.recyclerView, 0, R.id.tv_amount) + " " + text(r.recyclerView, 0, R.id.tv_name));
        r.refreshLayout.autoLoadMore();
        waitFor(() -> r.adapter.getItemCount() == 12);
        // After loading more, the twelfth row is the oldest withdrawal, 1.00.
        assertEquals("1.00", text(r.recyclerView, 11, R.id.tv_amount));

        info.findViewById(R.id.lay_transaction_records).performClick();
        final UserTeansactionRecordsActivity t = Robolectric.buildActivity(UserTeansactionRecordsActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        waitFor(() -> t.adapter.getItemCount() == 10);
        // The top transaction is the last withdrawal, with the balance it left: 922.00.
        assertEquals("-12.00 提现 余额 922.00", text(t.recyclerView, 0, R.id.tv_amount) + " "
                + text(t.recyclerView, 0, R.id.tv_name) + " " + text(t.recyclerView, 0, R.id.tv_status));
        t.refreshLayout.autoLoadMore();
        // Loading more brings the count from 10 to 13.
        waitFor(() -> t.adapter.getItemCount() == 13);
    }

    /** Server rules: the balance bounds a withdrawal, which leaves a record and a transaction; cards are their owner's. */
    @Test
    public void theServerKeepsTheBalanceAndEachDriversCardsAndRecords() throws Exception {
        String card = loginWithCard();
        String withdraw = "/api/wallet/withdraw";
        assertEquals("提现金额必须大于0", answer("POST", withdraw, "amount=0&bankCardCode=" + card, token).getString("msg"));
        // 0.01 over the balance is refused with status 400.
        assertEquals(400, answer("POST", withdraw, "amount=1000.01&bankCardCode=" + card, token).getInt("status"));
        // Withdrawing exactly the balance is allowed, and data holds what remains, 0.00.
        assertEquals("0.00", answer("POST", withdraw, "amount=1000&bankCardCode=" + card, token).getString("data"));
        assertEquals(1, answer("GET", "/api/wallet/withdrawals", null, token).getJSONObject("data").getInt("total"));
        JSONObject tx = answer("GET", "/api/wallet/transactions", null, token).getJSONObject("data").getJSONArray("records").getJSONObject(0);
        // The withdrawal leaves a transaction of −1000.00 with a balance after it of 0.00.
        assertEquals("-1000.00 0.00", tx.getString("amount") + " " + tx.getString("balance"));

        // A second driver in the same branch with a balance of 50, put straight into the server's
        // data so it can log in.
        BackendServer.Party other = new BackendServer.Party();
        other.code = "D0900";
        other.branchCode = "B0001";
        other.phone = "13900000000";
        other.password = "123456";
        other.driverType = "0";
        other.balance = new BigDecimal("50");
        server.parties.put(other.code, other);
        String theirs = login("13900000000", "123456").getString("access_token");
        // The first driver's card is reported as missing to the second driver, both when read and
        // when used.
        assertEquals("银行卡不存在", answer("GET", "/api/bank-card/" + card, null, theirs).getString("msg"));
        assertEquals("银行卡不存在", answer("POST", withdraw, "amount=10&bankCardCode=" + card, theirs).getString("msg"));
        assertEquals(0, answer("GET", "/api/bank-card/mine", null, theirs).getJSONObject("data").getInt("total"));
        assertEquals(0, answer("GET", "/api/wallet/withdrawals", null, theirs).getJSONObject("data").getInt("total"));
        // The refused withdrawal left the second driver's balance at 50.
        assertEquals(new BigDecimal("50"), other.balance);
    }
}
