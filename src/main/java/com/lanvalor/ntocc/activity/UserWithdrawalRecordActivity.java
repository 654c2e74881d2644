/*
 * Paged record list. Pull-to-refresh resets to page 1 and reloads; load-more moves to the next
 * page unless the last response was short. getData fetches one page with pageNum and pageSize, and
 * clears the adapter only for page 1 before appending. Subclasses change the title, endpoint and
 * row content through titleText, url and bindRow, and the adapter calls bindRow for each row. page
 * and pagesize are inherited and shared by both gestures.
 */
package com.lanvalor.ntocc.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.base.BaseAdapter;
import com.lanvalor.ntocc.base.ViewHolder;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.GsonUtil;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 提现记录：分页列表，下拉刷新、上拉加载；交易记录页继承本页，只换接口和每行内容
 */
public class UserWithdrawalRecordActivity extends BaseActivity {

    RecyclerView recyclerView;
    LinearLayout layNoData;
    SmartRefreshLayout refreshLayout;
    RecordAdapter adapter;
    //最后一页不足 pagesize 条时不再加载
    boolean noMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_listview);
        // titleText is called during onCreate, so an override must not rely on subclass state set
        // later.
        setTitle(titleText());
        recyclerView = findViewById(R.id.recyclerView);
        layNoData = findViewById(R.id.lay_no_data);
        refreshLayout = findViewById(R.id.refreshLayout);
        adapter = new RecordAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (noMore) {
                    // With no more data, the load-more animation just ends and page stays
                    // unchanged.
                    refreshLayout.finishLoadMore(true);
                    return;
                }
                page++;
                getData();
            }
        });
        page = 1;
        getData();
    }

    protected String titleText() {
        return "提现记录";
    }

    protected String url() {
        return HttpPath.withdraw_record;
    }

    //一行：金额、银行/类型、时间、状态/余额
    protected void bindRow(JSONObject o, TextView amount, TextView name, TextView time, TextView status) {
        String account = o.optString("account");
        amount.setText(o.optString("amount"));
        // Accounts longer than four characters add a tail marker with the last four, so account
        // 6222001234 adds 1234; a shorter account shows the bank name alone.
        name.setText(o.optString("bankName") + (account.length() > 4 ? " 尾号" + account.substring(account.length() - 4) : ""));
        time.setText(o.optString("createTime"));
        status.setText(o.optString("statusName"));
    }

    private void getData() {
        loading(true);
        // The page is captured at request time because page can change before the response
        // arrives, for example when a refresh comes during a load-more.
        final int requestPage = page;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", pagesize + "");
        OkgoUtils.get(url(), params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                // Both finish calls run, since either gesture may have started this request.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                List<JSONObject> list = GsonUtil.records(response);
                if (requestPage == 1) {
                    adapter.clear();
                }
                adapter.addAll(list);
                // A page shorter than pagesize marks the end. With pagesize 10, a page of 7 sets
                // noMore, while a page of exactly 10 keeps loading, so one more empty request may
                // follow. A refresh that returns a full page clears the flag again.
                noMore = list.size() < pagesize;
                // The empty view and the list swap visibility based on the adapter's total count,
                // not on this page alone.
                layNoData.setVisibility(adapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
                recyclerView.setVisibility(adapter.getDataList().size() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                //加载失败时回退页码，下次重新加载这一页
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                toast(errorBean.msg);
            }
        });
    }

    class RecordAdapter extends BaseAdapter<JSONObject> {

        RecordAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            // The casts assume these four ids are TextViews in item_record.
            bindRow(getDataList().get(position), (TextView) holder.getView(R.id.tv_amount),
                    (TextView) holder.getView(R.id.tv_name), (TextView) holder.getView(R.id.tv_time),
                    (TextView) holder.getView(R.id.tv_status));
        }
    }
}
