/*
 * Binds a list of ChangeDetail records to rows showing a title, a formatted time and a signed
 * amount. The amount gets a plus sign for type 1 and a minus sign for type 2, and it is left blank
 * for any other type. Taps and long presses go to the OnItemClickListener with the holder's layout
 * position at the time of the event. addData appends items and reports the inserted range, while
 * refreshData replaces all contents of the same list object.
 */
package com.velrito.maroon.monkey.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.bean.ChangeDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 零钱明细列表适配器
 */
public class ChangeDetailAdapter extends RecyclerView.Adapter<ChangeDetailAdapter.DetailViewHolder> {

    private Context context;
    /**
     * The caller's list is used directly, so changes made outside need a matching notify call.
     */
    private ArrayList<ChangeDetail> mDatas;

    private OnItemClickListener onItemClickListener;

    public ChangeDetailAdapter(Context context, ArrayList<ChangeDetail> data) {
        this.context = context;
        this.mDatas = data;
    }

    public ChangeDetailAdapter(Context context, ArrayList<ChangeDetail> data, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mDatas = data;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final DetailViewHolder holder, int position) {
        ChangeDetail item = mDatas.get(position);
        holder.tvTitle.setText(item.getPay_from());
        // pay_date is treated as epoch milliseconds and formatted with the utility's default
        // pattern.
        holder.tvTime.setText(TimeUtils.millis2String(item.getPay_date()));

        // 1为收入, 2为支出
        String money = "";
        // Example: type 1 with an amount whose text is 5.00 shows +5.00, and type 2 shows -5.00;
        // the amount is joined to the sign as returned, with no further formatting.
        if (item.getPay_type() == 1) {
            money = "+" + item.getPay_money();
        } else if (item.getPay_type() == 2) {
            money = "-" + item.getPay_money();
        }
        // Set on every bind, including the blank case, so a recycled row never keeps an old
        // amount.
        holder.tvMoney.setText(money);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (onItemClickListener != null) {
                    // Read at tap time rather than captured at bind, so it reflects inserts and
                    // removals made since.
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

    public ArrayList<ChangeDetail> getAllItems() {
        return mDatas;
    }

    public ChangeDetail getItem(int position) {
        // No bounds check; an invalid position throws from ArrayList.get.
        return mDatas.get(position);
    }

    @Override
    public ChangeDetailAdapter.DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ChangeDetailAdapter.DetailViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_change_detail, parent, false));
    }

    public void addData(List<ChangeDetail> data) {
        if (data != null && !data.isEmpty()) {
            // pos is the old size, so 3 existing items plus 2 new ones report an insert at 3 with
            // a count of 2.
            int pos = mDatas.size();
            mDatas.addAll(data);
            notifyItemRangeInserted(pos, data.size());
        }
    }

    public void refreshData(List<ChangeDetail> data) {
        // data must not be null; an empty list leaves the adapter empty.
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

    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvTime;
        public final TextView tvMoney;

        public DetailViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
