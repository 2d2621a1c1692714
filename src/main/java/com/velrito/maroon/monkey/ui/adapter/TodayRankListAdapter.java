/*
 * Renders today's merit ranking rows, each with a rank number, an avatar, a nickname, formatted
 * total merits and a candle-wish button. The row background depends on the rank. The button's
 * selected state follows isLightOn, and its label is either a fixed text or a people count from
 * the lamp count. Button taps go to ActionListener.onItemCandleWishClick with the row's layout
 * position. The caller's list is held by reference and changed in place by addData and
 * refreshData.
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
import com.velrito.maroon.monkey.bean.MeritsRankItem;
import com.velrito.maroon.monkey.utils.CommonUtils;
import com.velrito.maroon.monkey.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class TodayRankListAdapter extends RecyclerView.Adapter<TodayRankListAdapter.RankItemViewHolder> {
    /**
     * The caller's list, not a copy. It must be non-null for binding, addData and refreshData.
     */
    private ArrayList<MeritsRankItem> mDatas;

    private Context context;
    /**
     * May be null. The button handler checks it at tap time.
     */
    private ActionListener actionListener;

    /**
     * 排名列表条目的布局相关view control
     */
    public static class RankItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvNumber;
        public final ImageView ivAvatar;
        public final TextView tvName;
        public final TextView tvMerits;
        public final TextView btnCandleWish;

        public RankItemViewHolder(View view) {
            super(view);
            tvNumber = view.findViewById(R.id.tv_number);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvMerits = view.findViewById(R.id.tv_merits);
            // Views are looked up once per holder and reused on rebind.
            btnCandleWish = view.findViewById(R.id.btn_candle_wish);

        }
    }

    /**
     * 构造函数
     *
     * @param context 这个参数用来连接Glide 获取图片 以及获取String资源
     * @param data    传入的要显示的数据
     */
    public TodayRankListAdapter(Context context, ArrayList<MeritsRankItem> data) {
        this.context = context;
        this.mDatas = data;
    }

    /**
     * 构造函数
     *
     * @param context 这个参数用来连接Glide 获取图片 以及获取String资源
     * @param data    传入的要显示的数据
     */
    public TodayRankListAdapter(Context context, ArrayList<MeritsRankItem> data,
                                ActionListener actionListener) {
        this.context = context;
        this.mDatas = data;
        this.actionListener = actionListener;
    }

    /**
     * 设置 条目的布局 之中的 内容
     */
    @Override
    public void onBindViewHolder(final RankItemViewHolder holder, int position) {
        // 获取当前item的数据
        MeritsRankItem item = mDatas.get(position);
        // Ranks 1, 2 and 3 get their own backgrounds, and any other value, including 0 or a
        // negative, gets the normal one. Every case sets a background, so a recycled row never
        // keeps a top-three look.
        switch (item.getRank()) {
            case 1:
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_merits_rank_list_item_1st);
                break;
            case 2:
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_merits_rank_list_item_2nd);
                break;
            case 3:
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_merits_rank_list_item_3rd);
                break;
            default:
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_merits_rank_list_item_normal);
        }
        // Shows the item's own rank value, not the adapter position. The number shown follows the
        // data even if the list order differs.
        holder.tvNumber.setText(String.valueOf(item.getRank()));
        // Uses the default avatar drawable as the placeholder while the URL loads.
        GlideUtils.showImageCenterCrop(context, holder.ivAvatar, R.drawable.ic_default_avatar, item.getAvatar_url());
        holder.tvName.setText(item.getNickname());
        holder.tvMerits.setText(String.format(context.getString(R.string.text_format_rank_item_merits),
                item.getTotal_merits()));
        // Set on every bind so a recycled button does not keep the previous row's selected state.
        holder.btnCandleWish.setSelected(item.isLightOn());
        // A lamp count of zero or less shows the fixed label. A count of 3 shows
        // CommonUtils.getPeopleNumberStr(3) instead.
        if (item.getLamp_count() <= 0) {
            holder.btnCandleWish.setText("祝福");
        } else {
            holder.btnCandleWish.setText(CommonUtils.getPeopleNumberStr(item.getLamp_count()));
        }
        holder.btnCandleWish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    //这里利用回调来给RecyclerView设置点击事件
                    int pos = holder.getLayoutPosition();
                    // Passes the whole row view, with the position read at tap time so it stays
                    // correct after rows shift.
                    actionListener.onItemCandleWishClick(holder.itemView, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * 获取所有的 数据 也就是获取到了 当前显示列表的所有数据
     */
    public ArrayList<MeritsRankItem> getAllItems() {
        return mDatas;
    }

    /**
     * 获取某个位置的 数据
     */
    public MeritsRankItem getItem(int position) {
        // Turns the callback position into the rank item. An out-of-range index throws.
        return mDatas.get(position);
    }

    // 获取 排名列表条目的布局相关view control
    @Override
    public RankItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建 排名条目 的 view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_merits_rank, parent, false);
        // 创建 排名条目 的 view control
        RankItemViewHolder vh = new RankItemViewHolder(view);
        return vh;
    }

    // 向尾部添加新的数据
    public void addData(List<MeritsRankItem> datas) {
        // 判断数据有效性
        if (datas == null || datas.isEmpty()) return;
        // Read before appending. With 10 rows and 10 more, positions 10 to 19 are reported as
        // inserted.
        int startIndex = mDatas.size();
        // 追加数据
        mDatas.addAll(datas);
        // 执行范围添加, 因为知道是刚追加了多少条数据
        notifyItemRangeInserted(startIndex, datas.size());
    }

    // 刷新全部数据
    public void refreshData(List<MeritsRankItem> datas) {
        // 清除原有数据
        mDatas.clear();
        // 追加新的数据
        mDatas.addAll(datas);
        // 刷新全部数据
        notifyDataSetChanged();
    }

    /**
     * 设置点击监听器
     */
    public void setActionListener(ActionListener actionListener) {
        // The new listener is used on the next tap of any row's button.
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        /**
         * Gets the row view and its layout position. getItem gives the matching rank item.
         */
        void onItemCandleWishClick(View view, int position);
    }
}
