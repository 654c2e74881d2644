/*
 * Home screen. It builds a column of shortcut rows that open other screens. On every resume while
 * logged in, it starts a background service and reloads the first page of cargo listings and of
 * the user's waybills into two more row lists. When nobody is logged in, resume opens the login
 * screen for a result, and coming back from it still logged out closes the home screen. From
 * creation to destruction it stays registered on the default EventBus: login, logout and waybill
 * events go to the location-reporting singleton, and push messages are shown in a dialog.
 */
package com.lanvalor.ntocc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.ntocc.activity.SweepQrcodeAddCarActivity;
import com.lanvalor.ntocc.activity.TheCollectingAgreementActivity;
import com.lanvalor.ntocc.activity.order.ZhuangHuoActivity;
import com.lanvalor.ntocc.activity.user.AddCardDetailActivity;
import com.lanvalor.ntocc.activity.user.AddNewVehicleActivity;
import com.lanvalor.ntocc.activity.user.BusAdminActivity;
import com.lanvalor.ntocc.activity.user.DriverActivity;
import com.lanvalor.ntocc.activity.user.DriverAddActivity;
import com.lanvalor.ntocc.activity.user.HuoYuanDetailActivity;
import com.lanvalor.ntocc.activity.user.ModInfoActivity;
import com.lanvalor.ntocc.activity.user.RepairStationActivity;
import com.lanvalor.ntocc.activity.user.TeamAutherActivity;
import com.lanvalor.ntocc.activity.user.UserInfoActivity;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.bean.EventBean;
import com.lanvalor.ntocc.login.LoginActivity;
import com.lanvalor.ntocc.services.PlayerMusicService;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.GsonUtil;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.LocationReportingUtils;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.OkgoUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 首页：各功能入口、货源列表、我的运单；接收 EventBean 驱动位置上报
 */
public class MainActivity extends BaseActivity {
    /**
     * Request code that onActivityResult checks to recognise the return from the login screen.
     */
    private static final int REQUEST_LOGIN = 1;
    /**
     * ENTRY_NAMES and ENTRY_SCREENS are parallel arrays matched by index, so the label at position
     * i opens the screen at position i. Adding an entry means adding to both at the same position,
     * and since onCreate loops over ENTRY_NAMES.length, ENTRY_SCREENS must be at least as long.
     */
    private static final String[] ENTRY_NAMES = {"个人信息", "我的钱包", "添加银行卡", "车辆管理", "维修站", "扫一扫",
            "代收协议记录", "用车申请", "司机认证", "添加司机", "车队认证"};
    private static final Class<?>[] ENTRY_SCREENS = {ModInfoActivity.class, UserInfoActivity.class,
            AddCardDetailActivity.class, BusAdminActivity.class, RepairStationActivity.class,
            SweepQrcodeAddCarActivity.class, TheCollectingAgreementActivity.class, AddNewVehicleActivity.class,
            DriverActivity.class, DriverAddActivity.class, TeamAutherActivity.class};

    LinearLayout ll_entries;
    LinearLayout ll_huoyuan;
    LinearLayout ll_yundan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle("首页");
        ll_entries = findViewById(R.id.ll_entries);
        ll_huoyuan = findViewById(R.id.ll_huoyuan);
        ll_yundan = findViewById(R.id.ll_yundan);
        for (int i = 0; i < ENTRY_NAMES.length; i++) {
            // Copied into a final local so each anonymous listener captures its own screen class.
            final Class<?> screen = ENTRY_SCREENS[i];
            addRow(ll_entries, ENTRY_NAMES[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openEntry(screen);
                }
            });
        }
        // Registered here and unregistered in onDestroy, so events reach this activity for its
        // whole life, including while the login screen sits on top of it.
        EventBus.getDefault().register(this);
        //从推送启动时显示消息
        showPush(getIntent().getStringExtra("pushecontent"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the work when the activity is finishing, for example after onActivityResult called
        // finish, so no second login screen opens on the way out.
        if (isFinishing()) {
            return;
        }
        if (!isLogin()) {
            //未登录（或已退出）：首页留在登录页下面
            startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_LOGIN);
            return;
        }
        // Runs again on each resume while logged in; repeated startService calls reach the running
        // service instead of creating another.
        startService(new Intent(this, PlayerMusicService.class));
        // Both lists reload on every resume, so returning from a detail or loading screen shows
        // fresh data.
        getHuoYuan();
        getYunDan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录页未登录就返回：退出
        if (requestCode == REQUEST_LOGIN && !isLogin()) {
            // Any result code counts here, because login state is read from isLogin rather than
            // from resultCode.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void openEntry(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        // Falls back to an empty string, so the two screens below still get an extra, possibly
        // empty, when nothing is stored.
        String code = MyPreferenceManager.getString("code", "");
        // Only these two screens receive extras; every other entry opens with a bare intent.
        if (screen == BusAdminActivity.class) {
            intent.putExtra("name", Constant.getDriverName());
            intent.putExtra("partyCode", code);
        } else if (screen == TheCollectingAgreementActivity.class) {
            intent.putExtra("acceptCode", code);
        }
        startActivity(intent);
    }

    private TextView addRow(LinearLayout parent, String text) {
        // Inflated with attachToRoot false and then added by hand, so the returned view is the row
        // itself. The cast requires the root of item_main_entry to be a TextView.
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_main_entry, parent, false);
        row.setText(text);
        parent.addView(row);
        return row;
    }

    //null 值取空串
    private static String str(JSONObject o, String key) {
        // isNull is true both for a missing key and for a JSON null, so both give "". optString
        // alone would turn a JSON null into the text null.
        return o.isNull(key) ? "" : o.optString(key);
    }

    /**
     * Always requests page 1 with the inherited pagesize, so the home lists show only the first
     * page and never load more.
     */
    private HashMap<String, String> firstPage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", String.valueOf(pagesize));
        return map;
    }

    //货源列表
    private void getHuoYuan() {
        OkgoUtils.get(HttpPath.hy_list, firstPage(), new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                // Cleared before the new rows are added, so repeated resumes replace the rows
                // instead of appending to them.
                ll_huoyuan.removeAllViews();
                List<JSONObject> list = GsonUtil.records(s);
                for (final JSONObject o : list) {
                    // Each row has three lines: cargo name and type, then the route, then price,
                    // the isTrunkName suffix and the remaining count. A notReceivedCount of "0"
                    // shows the unlimited text rather than a count; for example "5" shows as 5
                    // followed by the truck unit.
                    String text = str(o, "coalName") + " " + str(o, "coalTypeName") + "\n"
                            + str(o, "shipperAddress") + " → " + str(o, "consigneeAddress") + "\n"
                            + "运费 " + str(o, "price") + str(o, "isTrunkName") + "  剩余 "
                            + ("0".equals(str(o, "notReceivedCount")) ? "不限" : str(o, "notReceivedCount") + "车");
                    addRow(ll_huoyuan, text).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, HuoYuanDetailActivity.class);
                            intent.putExtra("code", str(o, "code"));
                            startActivity(intent);
                        }
                    });
                }
                // An empty result leaves a single row with no listener, so the section is not
                // blank.
                if (list.isEmpty()) {
                    addRow(ll_huoyuan, "暂无货源");
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // On failure the previous rows stay, because removeAllViews runs only on success.
                toast(errorBean.msg);
            }
        });
    }

    //我的运单
    private void getYunDan() {
        OkgoUtils.get(HttpPath.yundan_list, firstPage(), new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                ll_yundan.removeAllViews();
                List<JSONObject> list = GsonUtil.records(s);
                for (final JSONObject o : list) {
                    // Status decides both the hint line added below and whether openYunDan acts;
                    // for example status "2" gets no hint, and a tap on its row returns without
                    // opening anything.
                    String status = str(o, "status");
                    String text = str(o, "shippingNoteNumber") + "  " + str(o, "statusName") + "\n"
                            + str(o, "shipperAddress") + " → " + str(o, "consigneeAddress");
                    if ("0".equals(status)) {
                        text += "\n点击装货";
                    } else if ("1".equals(status)) {
                        text += "\n点击卸货";
                    }
                    // Every row gets a listener, including rows whose status openYunDan will
                    // ignore.
                    addRow(ll_yundan, text).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openYunDan(o);
                        }
                    });
                }
                if (list.isEmpty()) {
                    addRow(ll_yundan, "暂无运单");
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }

    //状态 0 装货，1 卸货，其余不可操作
    private void openYunDan(JSONObject o) {
        String status = str(o, "status");
        // Any status other than "0" or "1", including "" from a missing field, returns without
        // opening a screen.
        if (!"0".equals(status) && !"1".equals(status)) {
            return;
        }
        Intent it = new Intent(this, ZhuangHuoActivity.class);
        it.putExtra("danwei", str(o, "coalUnit"));
        it.putExtra("danweiname", str(o, "coalUnitName"));
        it.putExtra("branchCode", str(o, "branchCode"));
        it.putExtra("bar", str(o, "code"));
        it.putExtra("biao", status);
        // saoma is put as an int, so the receiver must read it with getIntExtra; every other extra
        // here is a String.
        it.putExtra("saoma", 0);
        it.putExtra("shippingNoteNumber", str(o, "shippingNoteNumber"));
        it.putExtra("startCountrySubdivisionCode", str(o, "shipperSubdivisionCode"));
        it.putExtra("endCountrySubdivisionCode", str(o, "consigneeSubdivisionCode"));
        //装货取发货地坐标，卸货取实际装货坐标（同扫码）
        it.putExtra("loadLatitude", str(o, "0".equals(status) ? "shipperLatitude" : "loadLatitude"));
        it.putExtra("loadLongitude", str(o, "0".equals(status) ? "shipperLongitude" : "loadLongitude"));
        it.putExtra("unloadLatitude", str(o, "consigneeLatitude"));
        it.putExtra("unloadLongitude", str(o, "consigneeLongitude"));
        // Address and detail address are joined with no separator; a missing part becomes ""
        // through str.
        it.putExtra("startAddrsss", str(o, "shipperAddress") + str(o, "shipperDetailAddress"));
        it.putExtra("stopAddrsss", str(o, "consigneeAddress") + str(o, "consigneeDetailAddress"));
        startActivity(it);
    }

    private void showPush(String content) {
        // Empty or null content, as on a launch without a push, shows nothing. A finishing
        // activity is skipped so no dialog is attached to a window that is going away.
        if (TextUtils.isEmpty(content) || isFinishing()) {
            return;
        }
        // A null listener on the positive button just dismisses the dialog.
        new AlertDialog.Builder(this).setTitle("消息").setMessage(content).setPositiveButton("知道了", null).show();
    }

    /**
     * 登录、退出/注销、推送（调单、删单、换车等）事件，转给位置上报
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        LocationReportingUtils reporting = LocationReportingUtils.getInstance();
        // Checks run in the order login, SDK report, push, so an event with more than one flag set
        // is handled only by the first that matches.
        if (event.isLogin()) {
            reporting.initData(0, "[02]换手机 登录");
        } else if (event.isSdkShangBao()) {
            // Flags 9 and 10 share one call, and any flag not listed reaches default and is
            // ignored.
            switch (event.getFlag()) {
                case 3://退出登录、注销
                    reporting.setSdkLoginOut(3, "[03]换手机 退出登录", event.getVehicleNumber(), event.getDriverName());
                    break;
                case 6://调单
                    reporting.setSdkTiaoDan(event.getShippingNoteNumber());
                    break;
                case 7://运单删除
                    reporting.setSdkStop(event.getShippingNoteNumber());
                    break;
                case 8://换车 换人
                    reporting.setSdkStartHuanChe();
                    break;
                case 9:
                case 10:
                    reporting.hasShippingOrder(4, "[02]换手机 换车 换人 调单");
                    break;
                case 11:
                    reporting.hasShippingOrder(11, "[00]运单开启位置上报 后台装货");
                    break;
                default:
                    break;
            }
        } else if (event.isPush() && event.getPushMessageBean() != null) {
            showPush(event.getPushMessageBean().getContent());
        }
    }
}
