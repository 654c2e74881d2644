/*
 * Checks the keep-alive service. MainActivity starts PlayerMusicService only once a driver is
 * logged in. The service then loops the mute_voice raw sound and runs in the foreground with a
 * notice about the orders' tracks. When the service is destroyed, it gets started again.
 */
package com.lanvalor.ntocc.services;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.MediaPlayer;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.MainActivity;
import com.lanvalor.ntocc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerMusicServiceTest extends AppTest {

    @Test
    public void whileADriverIsLoggedInSilenceLoopsInTheForeground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Before any login, MainActivity starts no service.
        assertNull(shadowOf(app).getNextStartedService());
        login();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent keepAlive = shadowOf(app).getNextStartedService();
        assertEquals(PlayerMusicService.class.getName(), keepAlive.getComponent().getClassName());

        // the device's media framework knows the raw resource
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.mute_voice),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Collects each MediaPlayer as it is created, so the test can reach the player the service
        // makes.
        final List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // startCommand passes flags 0 and start id 1, as a first start would.
        ServiceController<PlayerMusicService> service = Robolectric.buildService(PlayerMusicService.class, keepAlive).create().startCommand(0, 1);
        // Playback starts asynchronously; the media info registered above (1000 ms long, no
        // preparation delay) lets the shadow player prepare.
        waitFor(() -> players.get(0).isPlaying());
        assertTrue(players.get(0).isLooping());
        Notification foreground = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("如果您有运输中订单不建议关闭应用，否则会影响您订单的运输轨迹", foreground.extras.getString(Notification.EXTRA_TEXT));

        service.destroy();
        // Destroying the service makes it ask to be started again.
        assertEquals(PlayerMusicService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
