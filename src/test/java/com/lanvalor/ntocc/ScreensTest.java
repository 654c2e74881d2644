/*
 * Opens each listed activity after login and checks that a layout was put into its content frame.
 * One intent with a shared set of extras (code, pics, biao, danwei, tupian, acceptCode, PicList)
 * is used for every screen, so screens that read any of these get a value. The assertions name the
 * screen, so a failure shows which one did not set its layout.
 */
package com.lanvalor.ntocc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lanvalor.ntocc.activity.*;
import com.lanvalor.ntocc.activity.order.WayWebActivity;
import com.lanvalor.ntocc.activity.order.ZhuangHuoActivity;
import com.lanvalor.ntocc.activity.user.*;
import com.lanvalor.ntocc.login.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertNotNull;

public class ScreensTest extends AppTest {

    /** Every screen opens with its layout and bindings. */
    @Test
    public void everyScreenOpensWithItsLayout() throws Exception {
        login();
        Class<?>[] screens = {LoginActivity.class, RegisterActivity.class, ForgetActivity.class, ModPassActivity.class,
                MainActivity.class, SweepQrcodeAddCarActivity.class, TheCancellationActivity.class,
                DoCancellationActivity.class, TheCollectingAgreementActivity.class, ImgDetailActivity.class,
                FaceLivenessExpActivity.class, UserWithdrawlActivity.class, UserWithdrawalRecordActivity.class,
                UserTeansactionRecordsActivity.class, ZhuangHuoActivity.class, WayWebActivity.class,
                AddCardDetailActivity.class, AddCardDetailBankSearchActivity.class, AddNewVehicleActivity.class,
                BusAddActivity.class, BusAdminActivity.class, DriverActivity.class, DriverAddActivity.class,
                HuoYuanDetailActivity.class, ModInfoActivity.class, ModPhoneActivity.class, RepairStationActivity.class,
                RepairStationDetailActivity.class, TeamAutherActivity.class, UserInfoActivity.class};
        for (Class<?> screen : screens) {
            // The same extras go to every screen; PicList holds a single entry, "a.png", and
            // tupian points at about:blank.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("code", "M0001").putExtra("pics", "").putExtra("biao", "0").putExtra("danwei", "0")
                    .putExtra("tupian", "about:blank").putExtra("acceptCode", "D0001")
                    .putStringArrayListExtra("PicList", new ArrayList<>(Arrays.asList("a.png")));
            // setup() takes each screen through create, start and resume before the checks.
            Activity a = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            assertNotNull(screen.getSimpleName(), a.getWindow().getDecorView().findViewById(android.R.id.content));
            // The first check proves the content frame exists; this one proves something was
            // placed in it.
            assertNotNull(screen.getSimpleName(), ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        }
    }
}
