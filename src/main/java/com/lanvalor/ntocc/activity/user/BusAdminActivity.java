/*
 * Shows a paged, searchable list of vehicles fetched from HttpPath.mine_siji. The user can bind a
 * vehicle to the party passed in the intent, switch it between the dongjie and yidongjie states,
 * delete it, or open BusAddActivity to add or edit. setAdapter wires pull-to-refresh and load-more
 * to initData, which reads the inherited page counter and the search text. The inner adapter
 * renders each record and sends per-row requests whose success handlers call refresh(), so the
 * list reloads from page 1 afterwards. The myDialog field is shared by all row dialogs, and a
 * successful bind closes the activity.
 */
package com.lanvalor.ntocc.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.base.BaseAdapter;
import com.lanvalor.ntocc.base.ViewHolder;
import com.lanvalor.ntocc.bean.BusBean;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.GsonUtil;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.MyStringTestback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.lanvalor.ntocc.view.MyDialog;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BusAdminActivity extends BaseActivity {
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    @BindView(R.id.default_img)
    LinearLayout defaultImg;
    /**
     * Reused for each launch of BusAddActivity from the apply button.
     */
    Intent intent;
    private MyDialog myDialog;
    protected LRecyclerViewAdapter lrecyclerViewAdapter;
    private BusAdminAdapter mAdapter;
    /**
     * License-number filter sent with every page request. It starts empty and changes only when
     * the search icon is pressed, so later refreshes and load-mores keep the last submitted text.
     */
    String search = "";
    String names;
    String party;
    String codes;
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_admin);
        ButterKnife.bind(this);
        // names only appears in the bind confirmation text, and party is sent as partyCode when
        // binding. Both are null if the launcher omits the extras.
        names = getIntent().getStringExtra("name");
        party = getIntent().getStringExtra("partyCode");
        codes = getIntent().getStringExtra("busCode");
        // The adapter and both listeners must exist before onResume calls refresh().
        setAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 on every resume while logged in, so returning from
        // BusAddActivity shows any changes.
        if (isLogin()) {
            lRrcyclerView.refresh();
        }
    }

    /**
     * Fetches one page for the current page and search values. requestPage freezes the page
     * number, so the callback, which may run after a newer refresh or load-more has changed page,
     * still judges by the page it asked for.
     */
    private void initData() {
        loading(true);
        final int requestPage = page;
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "" + pagesize);
        map.put("licenseNumber", search);
        OkgoUtils.get(HttpPath.mine_siji, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {
                    // The list is cleared only when page 1 arrives, so old rows stay visible
                    // during a refresh instead of blanking first.
                    if (requestPage == 1) {
                        mAdapter.clear();
                    }
                    JSONObject obj = new JSONObject(response);
                    // The response is parsed into a JSONObject and serialized back before Gson
                    // maps it to BusBean. A malformed body lands in the catch below.
                    BusBean info = GsonUtil.gsonIntance().gsonToBean(obj.toString(), BusBean.class);
                    if (info.getData().getRecords() != null) {
                        if (!info.getData().getRecords().isEmpty()) {
                            defaultImg.setVisibility(View.GONE);
                            mAdapter.addAll(info.getData().getRecords());
                            // A short page ends paging. With pagesize 10, a page of 7 records sets
                            // no-more so load-more stops. A full page of 10 leaves paging open,
                            // and the next page may come back empty.
                            if (info.getData().getRecords().size() < pagesize) {
                                lRrcyclerView.setNoMore(true);
                            }
                            loading(false);
                        } else {
                            // An empty record list on a later page keeps the existing rows and
                            // leaves the placeholder as it was. Only page 1 shows the empty
                            // placeholder.
                            loading(false);
                            if (requestPage == 1) {
                                defaultImg.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        loading(false);
                        if (requestPage == 1) {
                            defaultImg.setVisibility(View.VISIBLE);
                        }
                    }
                    // Called for every parsed response so the header or footer spinner stops,
                    // whether or not rows were added.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean error) {
                // On a failed request the loading state is cleared and the spinner ends; a failed
                // page is asked for again by the next load-more.
                loading(false);
                toast(error.msg);
                // The rollback is skipped on page 1 and when page has since moved. For example, if
                // a refresh reset page to 1 while page 3 was in flight, the failure of page 3
                // leaves the newer value alone.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
            }
        });
    }

    public void setAdapter() {
        mAdapter = new BusAdminAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lrecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lrecyclerViewAdapter);
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The no-more flag is cleared before resetting to page 1, so load-more works again
                // after a previous short page.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is incremented before the request and rolled back if the request fails.
                page++;
                initData();
            }
        });
    }

    /**
     * One handler serves three ids. The search path resets paging the same way as pull-to-refresh,
     * but it calls initData directly instead of refresh().
     */
    @OnClick({R.id.back, R.id.img_search, R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                // Opened without a CODE extra, unlike the row's bianji button.
                intent = new Intent(BusAdminActivity.this, BusAddActivity.class);
                startActivity(intent);
                break;
            case R.id.img_search:
                search = etSearch.getText().toString();
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Renders BusBean records into the activity_bus_detail layout. Each row's listeners capture
     * that row's record, and every network action sends its code.
     */
    public class BusAdminAdapter extends BaseAdapter<BusBean.DataBean.RecordsBean> {
        /**
         * Shadows the activity's intent field; used only for the bianji launch.
         */
        Intent intent;
        public BusAdminAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_bus_detail;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, final int position) {
            TextView nick = (TextView) holder.getView(R.id.nick);
            LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
            LinearLayout dongjie = (LinearLayout) holder.getView(R.id.dongjie);
            LinearLayout bianji = (LinearLayout) holder.getView(R.id.bianji);
            LinearLayout shanchu = (LinearLayout) holder.getView(R.id.shanchu);
            LinearLayout yidongjie = (LinearLayout) holder.getView(R.id.yidongjie);
            TextView bindStatus = (TextView) holder.getView(R.id.bindStatus);
            // The record is taken from the adapter's list at bind time, so the listeners set below
            // act on the record shown in this row.
            final BusBean.DataBean.RecordsBean vehicle = getDataList().get(position);
           // Exactly one of the two toggles is shown: a getIsFreeze of 0 shows dongjie, and any
           // other value shows yidongjie.
           if(vehicle.getIsFreeze()==0){
               dongjie.setVisibility(View.VISIBLE);
               yidongjie.setVisibility(View.GONE);
           }else {
               dongjie.setVisibility(View.GONE);
               yidongjie.setVisibility(View.VISIBLE);
           }
            nick.setText("车辆牌照号："+vehicle.getLicenseNumber());
            // Driver details appear only when the status name equals the bound label exactly; an
            // empty or any other status shows the unbound text. When bound, an empty name or phone
            // part is dropped. A record with a name but no phone therefore shows the label
            // followed by just the name.
            if (TextUtils.isEmpty(vehicle.getBindStatusName())|| !"已绑定司机".equals(vehicle.getBindStatusName())) {
                bindStatus.setText("未绑定司机");
            }else {
                String nameString = TextUtils.isEmpty(vehicle.getDriverName()) ? "" :  ("：" + vehicle.getDriverName());
                String phoneString = TextUtils.isEmpty(vehicle.getDriverPhone()) ? "" : "    手机号：" + vehicle.getDriverPhone();
                bindStatus.setText(vehicle.getBindStatusName() + nameString + phoneString);
            }
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click builds a new dialog and stores it in the shared myDialog field.
                    // The confirm callback dismisses whatever dialog that field holds, which is
                    // this one as long as no other dialog was opened since.
                    myDialog = new MyDialog(BusAdminActivity.this, R.style.CustomDialog, "操作提醒", "确定要将" + names + "与车辆"+vehicle.getLicenseNumber()+"绑定吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bangding(vehicle.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();

                }
            });
            dongjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(BusAdminActivity.this, R.style.CustomDialog, "操作提醒", "确定要将"+vehicle.getLicenseNumber()+"冻结吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dong(vehicle.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();

                }
            });
            yidongjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(BusAdminActivity.this, R.style.CustomDialog, "操作提醒", "确定要将"+vehicle.getLicenseNumber()+"解冻吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jiedong(vehicle.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();

                }
            });
            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(BusAdminActivity.this, R.style.CustomDialog, "删除提示", "确定要删除车辆" + vehicle.getLicenseNumber() + "吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            del(vehicle.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });
            bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(BusAdminActivity.this, BusAddActivity.class);
                    // CODE carries the record's code to BusAddActivity so it receives which
                    // vehicle was chosen.
                    intent.putExtra("CODE", vehicle.getCode());
                    startActivity(intent);
                }
            });
        }

        /**
         * jiedong, del and dong share one shape. Each sends the record code and toasts the msg of
         * the returned ErrorBean. On success it reloads the list; on failure it only toasts,
         * leaving the rows unchanged.
         */
        private void jiedong(String code) {
            HashMap<String, String> params = new HashMap<>();
            params.put("code", code);
            OkgoUtils.post(HttpPath.driver_jiedong, params, new MyStringTestback() {
                @Override
                public void onTransformSuccess(ErrorBean bean) {
                    toast(bean.msg);
                    // These calls reload from page 1, so no page is appended twice.
                    lRrcyclerView.refresh();
                }

                @Override
                public void onTransformError(ErrorBean error) {
                    toast(error.msg);
                }
            });
        }

        private void del(String code) {
            HashMap<String, String> params = new HashMap<>();
            params.put("code", code);
            OkgoUtils.del(HttpPath.bus_dlt, params, new MyStringTestback() {
                @Override
                public void onTransformSuccess(ErrorBean bean) {
                    toast(bean.msg);
                    lRrcyclerView.refresh();
                }

                @Override
                public void onTransformError(ErrorBean error) {
                    toast(error.msg);
                }
            });
        }

        private void dong(String code) {
            HashMap<String, String> params = new HashMap<>();
            params.put("code", code);
            OkgoUtils.post(HttpPath.bus_dongjie, params, new MyStringTestback() {
                @Override
                public void onTransformSuccess(ErrorBean bean) {
                    toast(bean.msg);
                    lRrcyclerView.refresh();
                }

                @Override
                public void onTransformError(ErrorBean error) {
                    toast(error.msg);
                }
            });
        }

        /**
         * Sends party from the intent together with the row's code. On success it toasts and
         * closes this activity instead of reloading the list.
         */
        private void bangding(String code) {
            HashMap<String, String> params = new HashMap<>();
            params.put("partyCode", party);
            params.put("vehicleCode", code);
            OkgoUtils.post(HttpPath.bus_bang, params, new MyStringTestback() {
                @Override
                public void onTransformSuccess(ErrorBean bean) {
                    toast(bean.msg);
                    finish();
                }

                @Override
                public void onTransformError(ErrorBean error) {
                    toast(error.msg);
                }
            });
        }
    }
}
