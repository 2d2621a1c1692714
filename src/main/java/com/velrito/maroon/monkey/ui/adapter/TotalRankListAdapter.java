/*
 * Renders an all-time merit ranking in a RecyclerView, with one of two row layouts per item. Rows
 * with rank 10 or below get a richer layout with blessing text, a rank-specific avatar border and
 * background, and an animated label; other rows use a plain layout. getItemViewType picks the
 * type, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills the shared
 * fields, adding the extra fields when the holder is the top-10 subclass. The caller's list is
 * held by reference and changed in place by addData and refreshData before notifying. Taps on the
 * wish button and the rank label go to an optional ActionListener.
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
import com.velrito.maroon.monkey.ui.widget.RankLabelView;
import com.velrito.maroon.monkey.utils.CommonUtils;
import com.velrito.maroon.monkey.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class TotalRankListAdapter extends RecyclerView.Adapter<TotalRankListAdapter.RankItemViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so the caller and the adapter see the same changes.
     * getItemCount tolerates null, but addData, refreshData and getItem need it to be non-null.
     */
    private ArrayList<MeritsRankItem> mDatas;
    /**
     * 定义item type；
     */
    private int TYPE_TOP_10 = 0;
    /**
     * These two values must stay distinct and in step with getItemViewType and onCreateViewHolder,
     * which compare against them to choose the layout and the holder.
     */
    private int TYPE_OTHER = 1;

    /**
     * Optional. Both click handlers check it for null at click time, so it can be set or replaced
     * after binding through setActionListener.
     */
    private ActionListener actionListener;


    public TotalRankListAdapter(Context context, ArrayList<MeritsRankItem> data) {
        this.context = context;
        mDatas = data;
    }

    public TotalRankListAdapter(Context context, ArrayList<MeritsRankItem> data, ActionListener actionListener) {
        this.context = context;
        mDatas = data;
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(final RankItemViewHolder holder, int position) {
        // Binding reads straight from the list by adapter position, so the list must already hold
        // every item the RecyclerView was notified about.
        final MeritsRankItem item = mDatas.get(position);

        if (holder instanceof RankItemViewTop10Holder) {
            final RankItemViewTop10Holder top10Holder = (RankItemViewTop10Holder) holder;

            // 初始化标签样式
            if (top10Holder.itemView.getTag() != null) {
                // The previous listener is kept in the item view's tag. Removing it first keeps a
                // recycled view from collecting one attach listener per bind, which would start
                // the label animation several times.
                top10Holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) top10Holder.itemView.getTag());
            }
            // Starts the label animation each time the row is attached to the window, so it
            // replays when a row scrolls back into view, not only at bind time.
            View.OnAttachStateChangeListener attachStateChangeListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    top10Holder.rankLabelView.startAnim();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };
            top10Holder.itemView.addOnAttachStateChangeListener(attachStateChangeListener);

            // Stored in the tag so the next bind of this holder can find and remove it.
            top10Holder.itemView.setTag(attachStateChangeListener);

            //祝福语
            if (TextUtils.isEmpty(item.getBlessing_words())) {
                top10Holder.tvBlessWords.setText(R.string.text_default_bless_words);
            } else {
                top10Holder.tvBlessWords.setText(item.getBlessing_words());
            }

            //设置头像框背景、标签样式等
            switch (item.getRank()) {
                // Each of ranks 1 to 10 sets a matching border color, avatar background and four
                // label drawables; the cases differ only in the resource suffix.
                case 1:
                    holder.ivAvatar.setBorderColor(context.getColor(R.color.colorRankListAvatarBorder1));
                    top10Holder.avatarWrap.setBackgroundResource(R.drawable.ic_bg_avatar_rank_1);
                    top10Holder.rankLabelView.setup(R.drawable.ic_merits_rank_label_bg_1,
                            R.drawable.ic_merits_rank_label_1,
                            R.drawable.ic_merits_rank_label_anim_left_1,
                            R.drawable.ic_merits_rank_label_anim_right_1);
                    break;
                case 2:
                    holder.ivAvatar.setBorderColor(context.getColor(R.color.colorRankListAvatarBorder2));
                    top10Holder.avatarWrap.setBackgroundResource(R.drawable.ic_bg_avatar_rank_2);
                    top10Holder.rankLabelView.setup(R.drawable.ic_merits_rank_label_bg_2,
                            R.drawable.ic_merits_rank_label_2,
                            R.drawable.ic_merits_rank_label_anim_left_2,
                            R.drawable.ic_merits_rank_label_anim_right_2);
                    break;
                case 3:
                    holder.ivAvatar.setBorderColor(context.getColor(R.color.colorRankListAvatarBorder3));
                    top10Holder.avatarWrap.setBackgroundResource(R.drawable.ic_bg_avatar_rank_3);
                    top10Holder.rankLabelView.setup(R.drawable.ic_merits_rank_label_bg_3,
                            R.drawable.ic_merits_rank_label_3,
                            R.drawable.ic_merits_rank_label_anim_left_3,
                            R.drawable.ic_merits_rank_label_anim_right_3);
                    break;
                case 4:
                    holder.ivAvatar.setBorderColor(context.getColor(R.color.colorRankListAvatarBorder4));
                    top10Holder.avatarWrap.setBackgroundResource(R.drawable.ic_bg_avatar_rank_4);
                    top10Holder.rankLabelView.setup(R.drawable.ic_merits_rank_label_bg_4,
                            R.drawable.ic_merits_rank_label_4,
                            R.drawable.ic_merits_rank_label_anim_left_4,
                            R.drawable.ic_merits_rank_label_anim_right_4);
                    break;
                case 5:
                    holder.ivAvatar.setBorderColor(context.getColor(R.color.colorRankListAvatarBorder5));
                    top10Holder.avatarWrap.setBackgroundResource(R.drawable.ic_bg_avatar_rank_5);
                    top10Holder.rankLabelView.setup(R.drawable.ic_merits_rank_label_bg_5,
                            R.drawable.ic_merits_rank_label_5,
                            R.drawable.ic_merits_rank_label_anim_left_5,
                            R.drawable.ic_merits_rank_label_anim_right_5);
                    break;
                case 6:
                    holder.ivAvatar.setBorderColor(context.getColor(R.color.colorRankListAvatarBorder6));
                    top10Holder.avatarWrap.setBackgroundResource(R.drawable.ic_bg_avatar_rank_6);
                    top10Holder.rankLabelView.setup(R.drawable.ic_merits_rank_label_bg_6,
                            R.drawable.ic_merits_rank_label_6,
                            R.drawable.ic_merits_rank_label_anim_left_6,
                            R.drawable.ic_merits_rank_label_anim_right_6);
                    break;
                case 7:
                    holder.ivAvatar.setBorderColor(context.getColor(R.color.colorRankListAvatarBorder7));
                    top10Holder.avatarWrap.setBackgroundResource(R.drawable.ic_bg_avatar_rank_7);
                    top10Holder.rankLabelView.setup(R.drawable.ic_merits_rank_label_bg_7,
                            R.drawable.ic_merits_rank_label_7,
                            R.drawable.ic_merits_rank_label_anim_left_7,
                            R.drawable.ic_merits_rank_label_anim_right_7);
                    break;
                case 8:
                    holder.ivAvatar.setBorderColor(context.getColor(R.color.colorRankListAvatarBorder8));
                    top10Holder.avatarWrap.setBackgroundResource(R.drawable.ic_bg_avatar_rank_8);
                    top10Holder.rankLabelView.setup(R.drawable.ic_merits_rank_label_bg_8,
                            R.drawable.ic_merits_rank_label_8,
                            R.drawable.ic_merits_rank_label_anim_left_8,
                            R.drawable.ic_merits_rank_label_anim_right_8);
                    break;
                case 9:
                    holder.ivAvatar.setBorderColor(context.getColor(R.color.colorRankListAvatarBorder9));
                    top10Holder.avatarWrap.setBackgroundResource(R.drawable.ic_bg_avatar_rank_9);
                    top10Holder.rankLabelView.setup(R.drawable.ic_merits_rank_label_bg_9,
                            R.drawable.ic_merits_rank_label_9,
                            R.drawable.ic_merits_rank_label_anim_left_9,
                            R.drawable.ic_merits_rank_label_anim_right_9);
                    break;
                case 10:
                    holder.ivAvatar.setBorderColor(context.getColor(R.color.colorRankListAvatarBorder10));
                    top10Holder.avatarWrap.setBackgroundResource(R.drawable.ic_bg_avatar_rank_10);
                    top10Holder.rankLabelView.setup(R.drawable.ic_merits_rank_label_bg_10,
                            R.drawable.ic_merits_rank_label_10,
                            R.drawable.ic_merits_rank_label_anim_left_10,
                            R.drawable.ic_merits_rank_label_anim_right_10);
                    break;
                // Ranks of 0 or below also get the top-10 layout, because getItemViewType tests
                // only rank <= 10, but they land here. Their border, background and label keep
                // whatever an earlier bind of this recycled holder set.
                default:
                    break;
            }

            // Passes the item's rank, captured at bind time, as the listener's position argument,
            // rather than the adapter position that the wish button reports.
            top10Holder.rankLabelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onItemLabelClick(holder.itemView, item.getRank());
                    }
                }
            });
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
        // A count of zero or less shows the fixed wish label instead of a formatted count.
        if (item.getLamp_count() <= 0) {
            holder.btnCandleWish.setText("祝福");
        } else {
            holder.btnCandleWish.setText(CommonUtils.getPeopleNumberStr(item.getLamp_count()));
        }
        holder.btnCandleWish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // Read at click time rather than taken from the bound position, so the
                    // reported position reflects any inserts or removals made since the row was
                    // bound.
                    final int layoutPos = holder.getLayoutPosition();
                    actionListener.onItemCandleWishClick(holder.itemView, layoutPos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Returns the live backing list; changing it without a notify call leaves the RecyclerView out
     * of sync.
     */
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
            // Ranks of 10 and below, including zero or negative ranks, choose the top-10 layout.
            if (item.getRank() <= 10) {
                return TYPE_TOP_10;
            } else {
                return TYPE_OTHER;
            }
        }
        // Reached only for a null item. The base adapter returns 0, which equals TYPE_TOP_10, so
        // the row is created with the top-10 holder.
        return super.getItemViewType(position);
    }


    @Override
    public RankItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RankItemViewHolder rankItemViewHolder = null;
        // Any view type other than TYPE_TOP_10 falls to the plain layout and base holder, so the
        // instanceof check in onBindViewHolder is what separates the two binding paths.
        if (viewType == TYPE_TOP_10) {
            rankItemViewHolder = new RankItemViewTop10Holder(
                    LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.list_item_merits_total_rank_top_10, parent, false));
        } else {
            rankItemViewHolder = new RankItemViewHolder(
                    LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.list_item_merits_rank, parent, false));
        }
        return rankItemViewHolder;
    }

    public void addData(List<MeritsRankItem> mData) {
        // Null or empty input returns without touching the list or sending a notification.
        if (mData == null || mData.isEmpty()) {
            return;
        }

        // Taken before addAll so it marks the first new index. With 20 rows and 10 added, this
        // reports 10 inserted items starting at position 20.
        final int startPosition = mDatas.size();
        mDatas.addAll(mData);

        notifyItemRangeInserted(startPosition, mData.size());
    }

    public void refreshData(List<MeritsRankItem> mData) {
        // Clears and refills the same list object, so references from getAllItems stay valid. A
        // null argument makes addAll throw after the list has already been cleared.
        mDatas.clear();
        mDatas.addAll(mData);

        // A full rebind is used because the old and new contents are not compared.
        notifyDataSetChanged();
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Caches the views shared by both row layouts. Each layout must contain all five ids;
     * otherwise findViewById returns null and binding fails.
     */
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
     * Adds the avatar wrapper, blessing text and rank label found only in the top-10 layout, and
     * is created only for TYPE_TOP_10 rows.
     */
    public static class RankItemViewTop10Holder extends RankItemViewHolder {
        public final View avatarWrap;
        public final TextView tvBlessWords;
        public final RankLabelView rankLabelView;

        public RankItemViewTop10Holder(View itemView) {
            super(itemView);
            avatarWrap = itemView.findViewById(R.id.rl_avatar);
            tvBlessWords = itemView.findViewById(R.id.tv_bless_words);
            rankLabelView = itemView.findViewById(R.id.rank_label_view);
        }
    }

    /**
     * Callbacks for row taps. onItemLabelClick receives the item's rank in its position parameter,
     * while onItemCandleWishClick receives the holder's layout position.
     */
    public interface ActionListener {
        /**
         * 在线祝福
         */
        void onItemCandleWishClick(View view, int position);

        void onItemLabelClick(View view, int position);
    }

}
