/*
 * Shows a paged list of collection-agreement log records for the acceptCode passed in the intent,
 * fetched through OkgoUtils.get. getData sends the current page value, and its callback decides
 * how to merge the response by the page that was actually requested. Pull-to-refresh sets page to
 * 1, load-more increments it, and a failed load-more request rolls it back. Tapping a row opens
 * WayWebActivity on a web page built from that record's code.
 */
package com.lanvalor.ntocc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.order.WayWebActivity;
import com.lanvalor.ntocc.adapter.AcceptListAdapter;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.bean.AcceptBean;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TheCollectingAgreementActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    AcceptListAdapter acceptListAdapter;


    /**
     * The same list instance is given to the adapter and changed in place, so the adapter only
     * shows new data after notifyDataSetChanged.
     */
    private List<AcceptBean> dataList = new ArrayList<>();
    String acceptCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_listview);
        ButterKnife.bind(this);
        setTitle("代收协议记录");

        // If the extra is absent, acceptCode is null and getData sends the literal text "null" as
        // the parameter.
        acceptCode = getIntent().getStringExtra("acceptCode");

        inintview();
    }

    /**
     * 初始控件
     */
    private void inintview() {
        acceptListAdapter = new AcceptListAdapter(this,  dataList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(acceptListAdapter);


        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent_tr = new Intent(TheCollectingAgreementActivity.this, WayWebActivity.class);
                // position indexes dataList directly; for example, tapping the third row opens the
                // record whose code is dataList.get(2).getCode(), with type=log appended.
                intent_tr.putExtra("tupian", Constant.getHttpUrl() + "/admin/#/collectionAgreement4Mobile?code=" + dataList.get(position).getCode() + "&type=log");
                intent_tr.putExtra("flag", 3);
                intent_tr.putExtra("title", "代收协议");
                startActivity(intent_tr);
            }
        });

        getData();


        //刷新页面
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the response clear the list before adding items, so a
                // refresh replaces the list instead of appending to it.
                page = 1;
                getData();
                refreshLayout.finishRefresh(true);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request and lowered again if it fails.
                page++;
                getData();
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    private void getData() {
        loading(true);
        // Captures page at send time, so the callback's clear and rollback decisions follow the
        // page this request asked for, even if page has changed since.
        final int requestPage = page;
        HashMap<String, String> data = new HashMap<>();
        data.put("pageNum", page + "");
        data.put("pageSize", pagesize + "");
        data.put("acceptCode", acceptCode + "");
        OkgoUtils.get(HttpPath.AcceptVehicleCollectionLog, data, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String serverResponse) {
                loading(false);

                try {
                    // Only a page-1 response clears the list; for example, a page-2 response
                    // appends after the page-1 items.
                    if (requestPage == 1) {
                        dataList.clear();
                    }
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);

                    List<AcceptBean> acceptBeans = new ArrayList<>();

                    JSONObject jsonObject = new JSONObject(serverResponse);
                    // A response without "data" adds nothing and leaves the current items in
                    // place. A "data" object without "records" throws JSONException, which is
                    // caught below.
                    if (jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray records = data.getJSONArray("records");
                        Gson gson = new Gson();
                        acceptBeans = gson.fromJson(records.toString(), new TypeToken<List<AcceptBean>>() {
                        }.getType());
                    }

                    if (acceptBeans != null && acceptBeans.size() > 0)
                        dataList.addAll(acceptBeans);

                    // The empty layout depends on the whole accumulated list, not on this page, so
                    // an empty later page keeps the existing rows visible.
                    if (dataList.size() > 0) {
                        layNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        layNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    acceptListAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                // The rollback applies only to load-more pages, and only if nothing has moved page
                // since the request was sent. For example, page goes 1 to 2, the request fails,
                // and page returns to 1. If a refresh set page to 1 in between, page differs from
                // requestPage and is left alone.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
            }
        });
    }

}
