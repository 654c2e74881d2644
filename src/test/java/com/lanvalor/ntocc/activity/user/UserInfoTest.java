/*
 * Checks that the wallet screen opened from the home screen formats the balance to two decimals
 * and fetches it again when it comes back to the foreground.
 */
package com.lanvalor.ntocc.activity.user;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.MainActivity;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.UserWithdrawlActivity;

import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoTest extends AppTest {

    /** 我的钱包 on the home screen shows the balance with two decimals and reloads it when the screen comes back. */
    @Test
    public void theBalanceShowsTwoDecimalsAndReloadsOnReturn() throws Exception {
        login();
        // 1000.5 has one decimal, so seeing "1000.50" proves the padding.
        server.parties.get("D0001").balance = new BigDecimal("1000.5");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.ll_entries)).getChildAt(1).performClick();
        // The second home entry's Intent is replayed to open the wallet.
        ActivityController<UserInfoActivity> c = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        final UserInfoActivity info = c.get();
        waitFor(() -> "1000.50".equals(info.money.getText().toString()));
        // The withdrawal row must open UserWithdrawlActivity.
        info.layWithdrawal.performClick();
        assertEquals(UserWithdrawlActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // Stopping and restarting with a new balance set in between means "7.00" can only appear
        // if the screen reloads when it comes back.
        c.pause().stop();
        server.parties.get("D0001").balance = new BigDecimal("7");
        c.restart().start().resume();
        waitFor(() -> "7.00".equals(info.money.getText().toString()));
    }
}
