/*
 * Launches a driving route in one of three external map apps. Each public method builds that app's
 * URI scheme from a named start point and destination and passes it to open. open checks that the
 * package is installed and, if it is not, shows a toast naming the app; otherwise it starts an
 * ACTION_VIEW intent limited to that package.
 */
package com.lanvalor.ntocc.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/**
 * 调起第三方地图导航（高德、百度、腾讯）
 */
public class MapUtils {

    private static final String GAODE = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String TENCENT = "com.tencent.map";

    public static void openGaoDe(Context context, String sname, double slat, double slon, String dname, double dlat, double dlon) {
        // Doubles are appended with Java's default formatting, so 31.23 becomes "31.23"; names are
        // URI-encoded by enc.
        open(context, GAODE, "高德地图", "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&slat=" + slat + "&slon=" + slon + "&sname=" + enc(sname)
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + enc(dname) + "&dev=0&t=0");
    }

    public static void openBaidu(Context context, String sname, double slat, double slon, String dname, double dlat, double dlon) {
        // The URI declares the coordinates as gcj02, so callers must pass values in that system.
        open(context, BAIDU, "百度地图", "baidumap://map/direction?origin=latlng:" + slat + "," + slon + "|name:" + enc(sname)
                + "&destination=latlng:" + dlat + "," + dlon + "|name:" + enc(dname)
                + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName());
    }

    public static void openTT(Context context, String sname, double slat, double slon, String dname, double dlat, double dlon) {
        open(context, TENCENT, "腾讯地图", "qqmap://map/routeplan?type=drive&from=" + enc(sname) + "&fromcoord=" + slat + "," + slon
                + "&to=" + enc(dname) + "&tocoord=" + dlat + "," + dlon + "&referer=" + context.getPackageName());
    }

    private static void open(Context context, String pkg, String name, String uri) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // the only check made before launching.
            context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, "您尚未安装" + name, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage stops the intent from resolving to any other app that handles the same
        // scheme.
        intent.setPackage(pkg);
        // NEW_TASK lets a non-Activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String enc(String s) {
        // A null name becomes an empty parameter instead of the text "null".
        return s == null ? "" : Uri.encode(s);
    }
}
