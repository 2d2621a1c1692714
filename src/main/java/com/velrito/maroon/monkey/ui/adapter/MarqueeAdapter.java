/*
 * Binds MarqueeItem records to rows holding an avatar image and a sentence with two highlighted
 * names. Each name is first wrapped by one format string, and the two results are placed into a
 * second format string. The spannable helper is then given the wrapped names as the parts to
 * colour. Taps and long presses go to the OnItemClickListener with the holder's current layout
 * position. The addData overloads insert at the end or at a given index and report each insert,
 * while refreshData replaces all contents of the same list.
 */
package com.velrito.maroon.monkey.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.bean.MarqueeItem;
import com.velrito.maroon.monkey.utils.GlideUtils;
import com.velrito.maroon.monkey.utils.SpannableStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯适配器
 */
public class MarqueeAdapter extends RecyclerView.Adapter<MarqueeAdapter.MarqueeViewHolder> {

    private Context context;
    /**
     * The caller's list is used directly, so changes made outside need a matching notify call.
     */
    private ArrayList<MarqueeItem> mDatas;

    private OnItemClickListener onItemClickListener;

    public MarqueeAdapter(Context context, ArrayList<MarqueeItem> data) {
        this.context = context;
        this.mDatas = data;
    }

    public MarqueeAdapter(Context context, ArrayList<MarqueeItem> data, OnItemClickListener l) {
        this.context = context;
        this.mDatas = data;
        this.onItemClickListener = l;
    }

    @Override
    public void onBindViewHolder(final MarqueeViewHolder holder, int position) {
        MarqueeItem item = mDatas.get(position);
        // Any Throwable from the image request, Errors included, is swallowed so the row still
        // gets its text and listeners.
        try {
            GlideUtils.showImageCenterCrop(context, holder.ivAvatar, R.drawable.shape_bg_firecracker_item, item.getAvatar_url());
        } catch (Throwable throwable) {
        }
        // The wrapped strings p1 and p2 are kept whole because the same strings are later handed
        // to the spannable helper as the parts to colour inside the final sentence.
        String p1 = String.format(context.getString(R.string.text_format_marquee_parentheses), item.getGod_name());
        String p2 = String.format(context.getString(R.string.text_format_marquee_parentheses), item.getOffering_name());
        String format = String.format(context.getString(R.string.text_format_marquee), p1, p2);
        // Passes p1 and p2 as the parts of format to colour with colorMarqueeYellow.
        holder.tvLabel.setText(SpannableStringUtils.getSpanString(context, R.color.colorMarqueeYellow, format, new String[]{p1, p2}));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (onItemClickListener != null) {
                    // Read at tap time rather than captured at bind, so it follows inserts made
                    // after binding.
                    final int position = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    int position = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, position);
                }
                // Consumes the long press even when no listener is set, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public ArrayList<MarqueeItem> getAllItems() {
        return mDatas;
    }

    public MarqueeItem getItem(int position) {
        // No bounds check; an invalid position throws from ArrayList.get.
        return mDatas.get(position);
    }

    @Override
    public MarqueeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MarqueeAdapter.MarqueeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_marquee_item, parent, false));
    }

    public void addData(List<MarqueeItem> data) {
        if (data != null && !data.isEmpty()) {
            // pos is the old size, which is where the first new item lands.
            int pos = mDatas.size();
            mDatas.addAll(data);
            notifyItemRangeInserted(pos, data.size());
        }
    }

    public void addData(MarqueeItem item, int position) {
        if (item != null) {
            // position may run from 0 to the current size; add throws outside that range. Index 0
            // puts the item first and shifts every other item down by one.
            mDatas.add(position, item);
            notifyItemInserted(position);
        }
    }

    public void addData(MarqueeItem item) {
        if (item != null) {
            // The old size is the new item's index once it is appended.
            int pos = mDatas.size();
            mDatas.add(item);
            notifyItemInserted(pos);
        }
    }

    public void refreshData(List<MarqueeItem> data) {
        // data must not be null; the same list object is emptied and refilled.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public static class MarqueeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivAvatar;
        public final TextView tvLabel;

        public MarqueeViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvLabel = itemView.findViewById(R.id.tv_label);
        }
    }
}
