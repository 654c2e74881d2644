/*
 * Robolectric tests for the driver profile screen, each started from the home screen through the
 * openProfile helper. They cover the shown name and phone, an avatar picked from the album and
 * uploaded, and the client and server rules for changing the phone number. They also cover logging
 * out. Each test signs in through AppTest's login() first and reads the fake backend's state
 * through the inherited server field. The phone test switches the stored "type" preference between
 * taps, so the profile has to read it when the row is tapped.
 */
package com.lanvalor.ntocc.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.MainActivity;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.TheCancellationActivity;
import com.lanvalor.ntocc.bean.EventBean;
import com.lanvalor.ntocc.login.LoginActivity;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import cn.jpush.android.api.JPushInterface;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class ModInfoTest extends AppTest {

    /** The profile as the home screen opens it (its first entry), once me_center has answered. */
    public static ModInfoActivity openProfile(MainActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.ll_entries)).getChildAt(0).performClick();
        // The Intent the home screen started is handed to buildActivity, so the profile gets the
        // same extras it would get in the app.
        final ModInfoActivity info = Robolectric.buildActivity(ModInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Until phone is non-null the text views may still be empty, so callers could read
        // placeholder text instead of the server's values.
        waitFor(() -> info.phone != null);
        return info;
    }

    @Test
    public void profileShowsTheDriverAndItsTitleBarOpensTheCancellation() throws Exception {
        login();
        ModInfoActivity info = openProfile(Robolectric.setupActivity(MainActivity.class));
        assertEquals("张三", info.username.getText().toString());
        assertEquals("13800000000", info.tel.getText().toString());
        // The title-bar button starts the cancellation screen for a result, so the check reads
        // getNextStartedActivityForResult; getNextStartedActivity would not see it.
        info.btnNext.performClick();
        assertEquals(TheCancellationActivity.class.getName(),
                shadowOf(info).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploadedAndReturnedByTheProfile() throws Exception {
        // The token is kept so the test can query /api/me directly at the end and compare it with
        // what the upload stored.
        String token = login().getString("access_token");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Two small 40×30 PNGs give the picker two entries. Tapping the second one is what makes
        // the one-image limit show its toast.
        for (String name : new String[]{"a.png", "b.png"}) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, name));
        }
        ModInfoActivity info = openProfile(Robolectric.setupActivity(MainActivity.class));
        tap(info.imgHead);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(null, 1, 1); // 相册
        Intent pick = shadowOf(info).getNextStartedActivity();
        // The picker Intent is replayed in a real ImageGridActivity, so selecting and confirming
        // run through the picker library's own views.
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        // The first child of the content view is the picker layout: child 0 is its top bar and
        // child 1 the image list. These indices follow that library's layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        assertEquals("最多选择1张图片", getTextOfLatestToast()); // the profile sets the limit to one
        bar.getChildAt(bar.getChildCount() - 1).performClick(); // 完成(1/1)
        // Robolectric does not pass results back by itself, so the grid's result code and data are
        // delivered to the profile by hand; this is what starts the upload.
        shadowOf(info).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        waitForToast("修改成功");
        // getCreatedFromResId gives -1 for a drawable that was not inflated from a resource id.
        waitFor(() -> shadowOf(info.imgHead.getDrawable()).getCreatedFromResId() == -1); // Glide's picture, not the placeholder
        // The fake backend keeps the uploaded avatar's address on party D0001.
        String url = server.parties.get("D0001").headImg;
        assertNotNull(ImageIO.read(new URL(url))); // the copy ImageUtils made is an image
        // The same address coming back from /api/me shows that the profile endpoint returns what
        // the upload stored.
        assertEquals(url, new JSONObject(call("GET", "/api/me", null, token)).getJSONObject("data").getString("headImg"));
    }

    @Test
    public void phoneChangeIsRefusedToFleetDriversChecksTheFormThenTheNewPhoneLogsIn() throws Exception {
        login();
        ModInfoActivity info = openProfile(Robolectric.setupActivity(MainActivity.class));
        // The type is changed after the profile is open, so the refusal below proves the check
        // reads the preference at tap time.
        MyPreferenceManager.commitString("type", "2");
        tap(info.findViewById(R.id.ll_tel));
        assertEquals("您是车队司机，手机号不可更改！", getTextOfLatestToast());
        // Nothing was started, so the refusal stops before the edit screen opens.
        assertNull(shadowOf(info).getNextStartedActivity());
        MyPreferenceManager.commitString("type", "0");
        tap(info.findViewById(R.id.ll_tel));
        ModPhoneActivity mod = Robolectric.buildActivity(ModPhoneActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The current number comes from the profile and is shown read-only on the edit screen.
        assertEquals("13800000000", mod.tel.getText().toString());
        mod.et_tel.setText("13900000001");
        mod.et_new_tel.setText("13900000002");
        mod.et_password.setText("123456");
        tap(mod.findViewById(R.id.tv_apply));
        // With the two new numbers different the form is refused before any request, and the
        // screen stays open.
        assertEquals("两次手机号不一致", getTextOfLatestToast());
        mod.et_new_tel.setText("13900000001");
        tap(mod.findViewById(R.id.tv_apply));
        // The screen closes only after the server answers, so the test waits for finishing before
        // reading the toast.
        waitFor(mod::isFinishing);
        assertEquals("手机号修改成功", getTextOfLatestToast());
        // A successful login with the new number shows that the server really moved the account to
        // it.
        login("13900000001", "123456");
    }

    /** The server's rules for a phone change: the password is checked and the new number must be free. */
    @Test
    public void phoneChangeNeedsThePasswordAndAFreeNumber() throws Exception {
        // A second party already holding 13900000009 gives the "number must be free" rule a taken
        // number to refuse.
        String token = login().getString("access_token");
        BackendServer.Party other = new BackendServer.Party();
        other.code = "D0099";
        other.phone = "13900000009";
        server.parties.put(other.code, other);
        assertTrue(call("POST", "/api/party/mod-phone", "newPhone=13900000001&pwd=654321", token).contains("密码错误"));
        assertTrue(call("POST", "/api/party/mod-phone", "newPhone=13900000009&pwd=123456", token).contains("该手机号已注册"));
        // Neither refused request changed the stored phone.
        assertEquals("13800000000", server.parties.get("D0001").phone);
    }

    /**
     * Collects every EventBean posted on the default bus while it is registered.
     */
    public static class Events {
        final List<EventBean> posted = new ArrayList<>();

        /**
         * With no thread mode given, EventBus delivers on the posting thread, so posted is already
         * filled when the confirm click returns.
         */
        @Subscribe
        public void on(EventBean e) {
            posted.add(e);
        }
    }

    @Test
    public void logOutClearsPushAndStoredValuesAndTheHomeScreenAsksToLogIn() throws Exception {
        login();
        Context app = RuntimeEnvironment.getApplication();
        // Alias and tags are set first, so the checks after logout can see them cleared.
        JPushInterface.setAlias(app, 1, "D0001");
        JPushInterface.setTags(app, 2, Collections.singleton("B0001"));
        // The controller is kept so the home screen can be paused and resumed after logout.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ModInfoActivity info = openProfile(home.get());
        tap(info.findViewById(R.id.btn));
        // Cancelling the dialog must leave the session untouched.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick(); // 取消: still logged in
        assertTrue(info.isLogin());
        Events events = new Events();
        // Registering just before confirming and unregistering right after records only the events
        // that logout posts.
        EventBus.getDefault().register(events);
        tap(info.findViewById(R.id.btn));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        EventBus.getDefault().unregister(events);
        assertTrue(info.isFinishing());
        assertEquals(3, events.posted.get(0).getFlag());
        assertNull(JPushInterface.getAlias(app));
        assertTrue(JPushInterface.getTags(app).isEmpty());
        // The default "x" tells a stored empty token apart from a missing key: getting "" means
        // the token was overwritten, not removed.
        assertEquals("", MyPreferenceManager.getString("token", "x"));
        // The last driver code is kept under oldcode after logout.
        assertEquals("D0001", MyPreferenceManager.getString("oldcode", ""));
        // Only on resume does the home screen see the logged-out state and start LoginActivity.
        home.pause().resume();
        assertEquals(LoginActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
