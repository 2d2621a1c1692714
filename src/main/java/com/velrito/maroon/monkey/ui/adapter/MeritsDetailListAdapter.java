/*
 * Binds a list of merit-detail records into RecyclerView rows. Each row shows a name, a creation
 * time and a merit amount with a highlighted "+N" part. The adapter keeps the caller's list itself
 * rather than a copy, so addData and refreshData change that same list and then tell the
 * RecyclerView which rows changed. onCreateViewHolder inflates a row and caches its text views
 * once, and onBindViewHolder fills those cached views each time a position scrolls into view.
 */
package com.velrito.maroon.monkey.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.bean.MeritsDetailItem;
import com.velrito.maroon.monkey.utils.SpannableStringUtils;

import java.util.ArrayList;
import java.util.List;

public class MeritsDetailListAdapter extends RecyclerView.Adapter<MeritsDetailListAdapter.MeritsDetailItemViewHolder> {
    /**
     * The caller's list, held by reference. getItemCount tolerates null, but binding, getItem,
     * addData and refreshData all need it to be non-null.
     */
    private ArrayList<MeritsDetailItem> mDatas;

    private Context context;
    private ActionListener actionListener;

    /**
     * 功德明细条目的布局相关view control
     */
    public static class MeritsDetailItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvTime;
        public final TextView tvMerits;

        public MeritsDetailItemViewHolder(View view) {
            super(view);
            // Views are looked up once when the holder is created, so each rebind only sets text.
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvMerits = view.findViewById(R.id.tv_merits);

        }
    }

    /**
     * 构造函数
     *
     * @param context 这个参数用来获取String资源
     * @param data    传入的要显示的数据
     */
    public MeritsDetailListAdapter(Context context, ArrayList<MeritsDetailItem> data) {
        this.context = context;
        this.mDatas = data;
    }

    /**
     * 构造函数
     *
     * @param context 这个参数用来获取String资源
     * @param data    传入的要显示的数据
     */
    public MeritsDetailListAdapter(Context context, ArrayList<MeritsDetailItem> data,
                                   ActionListener actionListener) {
        this.context = context;
        this.mDatas = data;
        this.actionListener = actionListener;
    }

    /**
     * 设置 条目的布局 之中的 内容
     */
    @Override
    public void onBindViewHolder(final MeritsDetailItemViewHolder holder, int position) {
        // 获取当前item的数据
        MeritsDetailItem item = mDatas.get(position);
        holder.tvTitle.setText(item.getName());
        holder.tvTime.setText(item.getCreatetime());
        // The merit value is put into the format resource to build the full text. The "+" prefix
        // string built next (merits 5 gives "+5") is passed with it to getSpanString, along with a
        // colour and the size 16, so that part is styled within the full text.
        String text_format_merits = String.format(context.getString(R.string.text_format_merits_detail), item.getMerits());
        String rank = "+" + item.getMerits();
        holder.tvMerits.setText(SpannableStringUtils.getSpanString(context,
                R.color.colorRankListMineLabel, 16, rank, text_format_merits));

        //设置条目View 的padding
        int padding_v = ConvertUtils.dp2px(10);
        // The 10dp padding is converted to pixels for the device's density (30px at density 3) and
        // is applied to the top and bottom on every bind.
        holder.itemView.setPadding(0, padding_v, 0, padding_v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so an adapter built without data shows an empty list
        // instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * 获取所有的 数据 也就是获取到了 当前显示列表的所有数据
     */
    public ArrayList<MeritsDetailItem> getAllItems() {
        // Returns the live list. Changes made through it skip the notify calls, so the caller must
        // notify the adapter itself.
        return mDatas;
    }

    /**
     * 获取某个位置的 数据
     */
    public MeritsDetailItem getItem(int position) {
        // An out-of-range position throws IndexOutOfBoundsException from the list.
        return mDatas.get(position);
    }

    // 获取 功德明细条目的布局相关view control
    @Override
    public MeritsDetailItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建 功德明细条目 的 view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_merits_detail, parent, false);
        // 创建 功德明细条目 的 view control
        MeritsDetailItemViewHolder vh = new MeritsDetailItemViewHolder(view);
        return vh;
    }

    // 向尾部添加新的数据
    public void addData(List<MeritsDetailItem> datas) {
        // 判断数据有效性
        if (datas == null || datas.isEmpty()) return;
        // The size taken before addAll is the index of the first new row. With 5 rows and 3
        // appended, rows 5 to 7 are reported as inserted. Reading it after addAll would point past
        // the new rows.
        int startIndex = mDatas.size();
        // 追加数据
        mDatas.addAll(datas);
        // 执行范围添加, 因为知道是刚追加了多少条数据
        notifyItemRangeInserted(startIndex, datas.size());
    }

    // 刷新全部数据
    public void refreshData(List<MeritsDetailItem> datas) {
        // 清除原有数据
        mDatas.clear();
        // 追加新的数据
        mDatas.addAll(datas);
        // 刷新全部数据
        notifyDataSetChanged();
    }

    /**
     * 设置监听器
     */
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
