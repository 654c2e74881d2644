/*
 * Changes the password through the profile screen's modify link. Each refusal is checked in turn:
 * a missing field, new passwords that differ, and a wrong old password. A correct change then
 * finishes the screen. Afterwards only the new password logs in.
 */
package com.lanvalor.ntocc.login;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.user.ModInfoActivity;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class ModPassTest extends AppTest {

    @Test
    public void passwordChangeChecksTheFormAndTheOldPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        login();
        ModInfoActivity info = Robolectric.setupActivity(ModInfoActivity.class);
        info.findViewById(R.id.modword).performClick();
        ModPassActivity mod = Robolectric.buildActivity(ModPassActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        mod.et_old_pass.setText("123456");
        mod.et_new_pass.setText("abc123");
        mod.findViewById(R.id.btn_submit).performClick();
        // The form checks run on the screen, so their toasts are there at once, without waitFor.
        assertEquals("请填写完整", getTextOfLatestToast());
        mod.et_new_pass_again.setText("abc124");
        mod.findViewById(R.id.btn_submit).performClick();
        assertEquals("两次密码不一致", getTextOfLatestToast());
        mod.et_old_pass.setText("654321");
        mod.et_new_pass_again.setText("abc123");
        mod.findViewById(R.id.btn_submit).performClick();
        // The old password is checked by the server, so this toast arrives asynchronously.
        waitForToast("原密码错误");
        mod.et_old_pass.setText("123456");
        mod.findViewById(R.id.btn_submit).performClick();
        waitFor(mod::isFinishing);
        // Read after the screen finishes, since the success toast comes together with finishing.
        assertEquals("密码修改成功", getTextOfLatestToast());
        login("13800000000", "abc123");
        try {
            // The refused login surfaces here as a JSONException, which the catch takes as the
            // expected outcome.
            login("13800000000", "123456");
            fail("the old password still logs in");
        } catch (JSONException refused) {
        }
    }
}
