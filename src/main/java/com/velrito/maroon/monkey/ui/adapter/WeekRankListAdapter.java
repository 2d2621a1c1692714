/*
 * Renders a weekly merit ranking in a RecyclerView with two row layouts: items with rank 10 or
 * below use a top-10 layout that adds blessing text, and all others use a plain layout.
 * getItemViewType chooses the type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills the shared fields, adding the blessing text only for the top-10 subclass.
 * The caller's list is held by reference and changed in place by addData and refreshData.
 * Wish-button taps go to an optional ActionListener with the row's current layout position.
 */
package com.velrito.maroon.monkey.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.bean.MeritsRankItem;
import com.velrito.maroon.monkey.utils.CommonUtils;
import com.velrito.maroon.monkey.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class WeekRankListAdapter extends RecyclerView.Adapter<WeekRankListAdapter.RankItemViewHolder> {

    private Context context;
    /**
     * Same list object the caller passed in. getItemCount tolerates null, but the other methods
     * need it to be non-null.
     */
    private ArrayList<MeritsRankItem> mDatas;
    /**
     * 定义item type；
     */
    private int TYPE_TOP_10 = 0;
    /**
     * Must stay distinct from TYPE_TOP_10. onCreateViewHolder tests only for TYPE_TOP_10, so any
     * other type gets the plain layout.
     */
    private int TYPE_OTHER = 1;

    private ActionListener actionListener;


    public WeekRankListAdapter(Context context, ArrayList<MeritsRankItem> data) {
        this.context = context;
        mDatas = data;
    }

    public WeekRankListAdapter(Context context, ArrayList<MeritsRankItem> data, ActionListener actionListener) {
        this.context = context;
        mDatas = data;
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(final RankItemViewHolder holder, int position) {
        final MeritsRankItem item = mDatas.get(position);

        // Unlike the all-time adapter, no rank-specific styling or label animation is applied
        // here, so only the blessing text differs between the two layouts.
        if (holder instanceof RankItemViewTop10Holder) {
            final RankItemViewTop10Holder top10Holder = (RankItemViewTop10Holder) holder;

            //祝福语
            if (TextUtils.isEmpty(item.getBlessing_words())) {
                // Empty or null blessing text falls back to the default string resource.
                top10Holder.tvBlessWords.setText(R.string.text_default_bless_words);
            } else {
                top10Holder.tvBlessWords.setText(item.getBlessing_words());
            }
        }


        //排名
        holder.tvNumber.setText(String.valueOf(item.getRank()));
        //头像
        GlideUtils.showImageCenterCrop(context, holder.ivAvatar, R.drawable.ic_default_avatar, item.getAvatar_url());
        //名字
        holder.tvName.setText(item.getNickname());
        //功德值
        holder.tvMerits.setText(String.format(context.getString(R.string.text_format_rank_item_merits),
                item.getTotal_merits()));

        //点贺
        holder.btnCandleWish.setSelected(item.isLightOn());
        // Counts of zero or less show the fixed wish label; positive counts are formatted by
        // CommonUtils.
        if (item.getLamp_count() <= 0) {
            holder.btnCandleWish.setText("祝福");
        } else {
            holder.btnCandleWish.setText(CommonUtils.getPeopleNumberStr(item.getLamp_count()));
        }
        holder.btnCandleWish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // Taken at click time so the position still matches the row after items are
                    // inserted above it.
                    final int layoutPos = holder.getLayoutPosition();
                    actionListener.onItemCandleWishClick(holder.itemView, layoutPos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public ArrayList<MeritsRankItem> getAllItems() {
        return mDatas;
    }

    public MeritsRankItem getItem(int position) {
        return mDatas.get(position);
    }


    @Override
    public int getItemViewType(int position) {
        final MeritsRankItem item = getItem(position);
        if (item != null) {
            // Zero and negative ranks also count as top-10 here. A null item falls through to the
            // base default of 0, which equals TYPE_TOP_10.
            if (item.getRank() <=10) {
                return TYPE_TOP_10;
            } else {
                return TYPE_OTHER;
            }
        }
        return super.getItemViewType(position);
    }


    @Override
    public RankItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RankItemViewHolder rankItemViewHolder = null;
        if (viewType == TYPE_TOP_10) {
            rankItemViewHolder = new RankItemViewTop10Holder(
                    LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.list_item_merits_week_rank_top_10, parent, false));
        } else {
            rankItemViewHolder = new RankItemViewHolder(
                    LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.list_item_merits_rank, parent, false));
        }
        return rankItemViewHolder;
    }

    public void addData(List<MeritsRankItem> mData) {
        if (mData == null || mData.isEmpty()) {
            return;
        }

        // Captured before addAll: with 15 rows and 5 added, the insert is reported as 5 items
        // starting at 15. Null or empty input has already returned without notifying.
        final int startPosition = mDatas.size();
        mDatas.addAll(mData);

        notifyItemRangeInserted(startPosition, mData.size());
    }

    /**
     * Reuses the same list object. A null argument throws from addAll after the list has already
     * been cleared, and any non-null input triggers a full rebind.
     */
    public void refreshData(List<MeritsRankItem> mData) {
        mDatas.clear();
        mDatas.addAll(mData);

        notifyDataSetChanged();
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public static class RankItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvNumber;
        public final RoundedImageView ivAvatar;
        public final TextView tvName;
        public final TextView tvMerits;
        public final TextView btnCandleWish;

        public RankItemViewHolder(View itemView) {
            super(itemView);

            tvNumber = itemView.findViewById(R.id.tv_number);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMerits = itemView.findViewById(R.id.tv_merits);
            btnCandleWish = itemView.findViewById(R.id.btn_candle_wish);
        }
    }

    /**
     * Used only for TYPE_TOP_10 rows. Its layout must contain the blessing text id plus all five
     * ids the base holder looks up.
     */
    public static class RankItemViewTop10Holder extends RankItemViewHolder {
        public final TextView tvBlessWords;

        public RankItemViewTop10Holder(View itemView) {
            super(itemView);
            tvBlessWords = itemView.findViewById(R.id.tv_bless_words);
        }
    }

    public interface ActionListener {
        /**
         * 在线祝福
         */
        void onItemCandleWishClick(View view, int position);
    }

}
