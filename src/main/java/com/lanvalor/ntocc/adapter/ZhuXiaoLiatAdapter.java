/*
 * Shows cancellation check items in a RecyclerView, each row giving the item text and whether it
 * is done. The adapter keeps the list reference it was given, so the caller must notify it after
 * changing that list.
 */
package com.lanvalor.ntocc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.bean.ZhuXiaoBean;

import java.util.List;

/**
 * 注销检查项列表：检查项 + 是否满足
 */
public class ZhuXiaoLiatAdapter extends RecyclerView.Adapter<ZhuXiaoLiatAdapter.Holder> {

    private final Context mContext;
    private final List<ZhuXiaoBean.DataBean> mData;

    public ZhuXiaoLiatAdapter(Context context, List<ZhuXiaoBean.DataBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_zhuxiao, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ZhuXiaoBean.DataBean bean = mData.get(position);
        holder.tvItem.setText(bean.getItem());
        // Only the exact string "NO" counts as unfinished and is shown in red; any other result,
        // null included, shows "已完成" in green.
        if ("NO".equals(bean.getResult())) {
            holder.tvResult.setText("未完成");
            holder.tvResult.setTextColor(Color.parseColor("#E53935"));
        } else {
            holder.tvResult.setText("已完成");
            holder.tvResult.setTextColor(Color.parseColor("#43A047"));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the two text views once per inflated row so binding does not search for them again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        TextView tvItem;
        TextView tvResult;

        Holder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_zhuxiao_item);
            tvResult = itemView.findViewById(R.id.tv_zhuxiao_result);
        }
    }
}
