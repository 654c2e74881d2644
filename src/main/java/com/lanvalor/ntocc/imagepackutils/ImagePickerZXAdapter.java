/*
 * Adapter for the loading and unloading photo grid. The first two cells are fixed placeholders,
 * then come the photos, and then an add cell while there is room. Every click goes through one
 * listener with a coded position: -1 for add, -2 or -3 for empty placeholders, and the list index
 * for a photo. The caller updates the list and hands it back through setImages, which redraws the
 * whole grid.
 */
package com.lanvalor.ntocc.imagepackutils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.utils.GlideUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * 装卸货照片九宫格：前两格为固定占位（未选时点击回调 -2 / -3），其后为照片，
 * 未满 maxImgCount 时末尾为添加格（回调 -1）；照片格点击回调其在列表中的位置
 */
public class ImagePickerZXAdapter extends RecyclerView.Adapter<ImagePickerZXAdapter.Holder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onItemDeleteClick(View view, int position);
    }

    private final Context mContext;
    private final int maxImgCount;
    private final String biao;
    /**
     * Held by reference, not copied, and must not be null, since slotCount calls size on it.
     * Changes made by the caller show up only after a notify call.
     */
    private List<ImageItem> mData;
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerZXAdapter(Context context, List<ImageItem> data, int maxImgCount, String biao) {
        this.mContext = context;
        this.mData = data;
        this.maxImgCount = maxImgCount;
        this.biao = biao;
    }

    public void setImages(List<ImageItem> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    //占位格数量：至少两格
    private int slotCount() {
        // For example, with 0 or 1 photos there are still 2 cells for placeholders or photos, and
        // with 5 photos there are 5.
        return Math.max(2, mData.size());
    }

    @Override
    public int getItemCount() {
        // Adds one add cell only while slots are below maxImgCount. For example, with max 9 and 0
        // photos there are 3 items, with 5 photos there are 6, and with 9 photos there are 9 and
        // no add cell.
        return slotCount() < maxImgCount ? slotCount() + 1 : slotCount();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Decided once per bind and captured by both click listeners, so every click sends back
        // the coded position of the cell that was bound.
        final int clickPos;
        // Any position at or past slotCount can only be the add cell.
        if (position >= slotCount()) {
            //添加格
            clickPos = -1;
            // A recycled holder may still have a photo load pending, so it is cleared first, or a
            // late load could overwrite the icon.
            Glide.with(mContext).clear(holder.ivImg);
            holder.ivImg.setImageResource(android.R.drawable.ic_input_add);
            holder.tvHint.setText("添加照片");
            holder.ivDelete.setVisibility(View.GONE);
        } else if (position < 2 && (position >= mData.size() || TextUtils.isEmpty(mData.get(position).path))) {
            //空占位格
            clickPos = position == 0 ? -2 : -3;
            Glide.with(mContext).clear(holder.ivImg);
            holder.ivImg.setImageResource(android.R.drawable.ic_menu_camera);
            // A biao of "0" picks the loading label and any other value picks unloading, with a
            // 1-based number, such as "装货照片2" for position 1.
            holder.tvHint.setText(("0".equals(biao) ? "装货照片" : "卸货照片") + (position + 1));
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            // Only photo cells show the delete button, so a delete click only ever reports a real
            // list index, even though every cell has the listener.
            clickPos = position;
            GlideUtils.loadImageView(mContext, mData.get(position).path, R.mipmap.img_default_image, holder.ivImg);
            holder.tvHint.setText("");
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, clickPos);
                }
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDeleteClick(v, clickPos);
                }
            }
        });
    }

    /**
     * Finds its three child views once, in the constructor, so binding does no lookups.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        ImageView ivDelete;
        TextView tvHint;

        Holder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivDelete = itemView.findViewById(R.id.iv_img_delete);
            tvHint = itemView.findViewById(R.id.tv_img_hint);
        }
    }
}
