/*
 * Binds each accept record into an item_accept row through BaseQuickAdapter, showing the
 * collector's name and the creation time.
 */
package com.lanvalor.ntocc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.bean.AcceptBean;

import java.util.List;

/**
 * 代收协议记录列表：代收人、时间
 */
public class AcceptListAdapter extends BaseQuickAdapter<AcceptBean, BaseViewHolder> {

    public AcceptListAdapter(Context context, List<AcceptBean> data) {
        super(R.layout.item_accept, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AcceptBean item) {
        // A null name shows just "代收人："; the time is set as given.
        helper.setText(R.id.tv_accept_name, "代收人：" + (item.getAcceptName() == null ? "" : item.getAcceptName()))
                .setText(R.id.tv_accept_time, item.getCreateTime());
    }
}
