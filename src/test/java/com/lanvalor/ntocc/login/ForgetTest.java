/*
 * Drives the forgot-password screen from start to finish. It opens from the login screen's forget
 * link, gets an SMS code through the captcha dialog, attaches an ID photo picked from the gallery,
 * and submits once the agreement is ticked. It then checks against the server that the old
 * password is refused, that the new one gets a token, and that the photo landed on the party
 * record.
 */
package com.lanvalor.ntocc.login;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import static com.lanvalor.ntocc.login.AccountServerTest.token;
import static com.lanvalor.ntocc.login.LoginTest.solveCaptcha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgetTest extends AppTest {

    @Test
    public void aResetWithAnIdPhotoLetsOnlyTheNewPasswordLogIn() throws Exception {
        LoginActivity login = LoginTest.open(null);
        tap(login.findViewById(R.id.tv_forget));
        // The forget screen is built from the intent the login screen started, so any extras that
        // login passed on are kept.
        ForgetActivity a = Robolectric.buildActivity(ForgetActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        a.etOldTel.setText("13800000000");
        tap(a.oldYanzheng);
        solveCaptcha("13800000000");
        a.etYanzheng.setText(server.smsCode("13800000000"));
        a.newPassword.setText("654321");
        a.surePassword.setText("654321");

        // Writes a real 40×30 PNG into the public pictures folder, so that the upload reads an
        // actual image file.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "id.png");
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        tap(a.findViewById(R.id.ll_zheng));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(null, 1, 1);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // Hands the photo back as the picker's result, the way ImagePicker's grid returns a
        // selection.
        shadowOf(a).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS,
                new ArrayList<>(Collections.singletonList(new ImageItem(photo.getPath())))));
        // The upload runs asynchronously, and the label only changes to the uploaded text once the
        // server answers.
        waitFor(() -> "已上传".equals(a.tvZheng.getText().toString()));

        tap(a.findViewById(R.id.btn_chongzhi));
        // Without the agreement ticked, the reset is refused on the screen before any request.
        waitForToast("请阅读并同意协议");
        a.checkXieyi.setChecked(true);
        tap(a.findViewById(R.id.btn_chongzhi));
        waitForToast("密码重置成功");
        assertTrue(a.isFinishing());
        // The old password now gets status 400 and the new one 200, so the reset replaced the
        // stored password.
        assertEquals(400, token("13800000000", "123456", "20240101120000").getInt("status"));
        assertEquals(200, token("13800000000", "654321", "20240101120000").getInt("status"));
        // D0001 is the party that phone 13800000000 logs in as (StartTest reads the same code
        // after login); its identificationImg now points under /files/.
        assertTrue(server.parties.get("D0001").info.get("identificationImg").contains("/files/"));
    }
}
