/*
 * Robolectric tests for the repair-station list opened from the home screen. They cover fetching
 * the stations, re-measuring distances once a location fix arrives, sorting by distance, the
 * detail screen, and handing an address to an installed map app. The navigateWith helper taps the
 * first row's address and answers the map-app chooser when one appears. Both tests rely on the
 * fake backend's station list.
 */
package com.lanvalor.ntocc.activity.user;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.Bean.RepairStation;
import com.lanvalor.ntocc.MainActivity;
import com.lanvalor.ntocc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class RepairStationTest extends AppTest {

    /** Taps the first station's address and picks a map app (0 高德, 1 百度, 2 腾讯) if the screen offers them. */
    private static void navigateWith(RepairStationActivity repair, int app) {
        // Resetting first makes getLatestDialog see only a chooser opened by this tap, not one
        // left over from an earlier call.
        ShadowDialog.reset();
        row(repair.lRrcyclerView, 0).findViewById(R.id.repair_address).performClick();
        // With no usable coordinates no chooser opens and only a toast is shown, so the pick is
        // skipped.
        if (ShadowDialog.getLatestDialog() != null) {
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(null, app, app);
        }
    }

    @Test
    public void stationsAreListedFromTheFixSortedByDistanceAndOpenWithNavigation() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_entries)).getChildAt(4).performClick();
        RepairStationActivity repair = Robolectric.buildActivity(RepairStationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The adapter's live list is held, so the waits below see each reload without fetching it
        // again.
        List<RepairStation.DataBean.RecordsBean> list = repair.mAdapter.getDataList();
        waitFor(() -> list.size() == 4);
        // Before any location fix, asking for a route gives the bad-coordinates toast.
        navigateWith(repair, 0);
        assertEquals("地址信息经纬度不正确", getTextOfLatestToast());
        // measured from 0,0 before the fix the stations are about 12000 km away, from Paris about 8000
        feedLocationUntil(48.85, 2.35, () -> list.size() == 4 && Double.parseDouble(list.get(0).getDistance()) < 10000);
        // The loading dialog has closed once the re-measured list is in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("晋阳汽修服务站", list.get(0).getName());
        // After choosing the second sort option the nearest station comes first. The loop below
        // checks each neighbouring pair, and equal distances pass.
        repair.spinner1.setSelection(1);
        waitFor(() -> list.size() == 4 && "大同云冈汽修".equals(list.get(0).getName()));
        for (int i = 1; i < 4; i++) {
            assertTrue(Double.parseDouble(list.get(i - 1).getDistance()) <= Double.parseDouble(list.get(i).getDistance()));
        }

        row(repair.lRrcyclerView, 0).performClick();
        // Tapping a row opens the detail screen with that station.
        RepairStationDetailActivity detail = Robolectric.buildActivity(RepairStationDetailActivity.class,
                shadowOf(repair).getNextStartedActivity()).setup().get();
        assertEquals("大同云冈汽修", detail.repair_name.getText().toString());
        assertEquals("山西省大同市云冈区新胜街8号", detail.repair_address.getText().toString());
        // both store photos show: the list inside the scrolling page grows to all its rows
        assertEquals(2, detail.lRrcyclerView.getChildCount());

        // Option 1 is chosen while no such app is installed, so the screen only shows a toast.
        navigateWith(repair, 1);
        assertEquals("您尚未安装百度地图", getTextOfLatestToast());
        // Registering this package name with the shadow package manager makes option 0 launch that
        // app.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        navigateWith(repair, 0);
        // The route URI has to carry the current fix as its start and the station's coordinates as
        // its end.
        Intent nav = shadowOf(repair).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("amapuri://route/plan/")
                && nav.getDataString().contains("slat=48.85&slon=2.35") && nav.getDataString().contains("dlat=40.093&dlon=113.157"));
    }

    @Test
    public void aStationWithoutCoordinatesIsListedButNotRouted() throws Exception {
        login();
        // The server's stations list is private, so it is read by reflection. A copy of the first
        // station with blank coordinates goes in front, so it becomes the row navigateWith taps.
        List<Map<String, Object>> stations = ReflectionHelpers.getField(server, "stations");
        Map<String, Object> station = new HashMap<>(stations.get(0));
        station.put("latitude", "");
        station.put("longitude", "");
        stations.add(0, station);
        RepairStationActivity repair = (RepairStationActivity) open("维修站", RepairStationActivity.class);
        List<RepairStation.DataBean.RecordsBean> list = repair.mAdapter.getDataList();
        // Five rows are expected. The distance check reads row 1 because row 0 is the copy with no
        // coordinates.
        feedLocationUntil(48.85, 2.35, () -> list.size() == 5 && Double.parseDouble(list.get(1).getDistance()) < 10000);
        navigateWith(repair, 0);
        // The station stays listed, but routing to it is refused even after a fix.
        assertEquals("地址信息经纬度不正确", getTextOfLatestToast());
    }
}
