/*
 * Shows skins in a grid with a preview image, a name, a like count and a marker on the skin
 * currently in use. The marker is decided on each bind by comparing the skin name stored in
 * SkinPreference with the skin id plus ".zip". After the active skin changes, the rows must be
 * rebound before the marker moves. Every cell reports taps and long presses to OnItemClickListener
 * with its current layout position. The caller's list is held by reference and changed in place by
 * addData and refreshData.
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
import com.velrito.maroon.monkey.bean.Skin;
import com.velrito.maroon.monkey.utils.CommonUtils;
import com.velrito.maroon.monkey.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import skin.support.utils.SkinPreference;

public class SkinGridAdapter extends RecyclerView.Adapter<SkinGridAdapter.SkinViewHolder> {
    /**
     * The caller's list, not a copy. It must be non-null for binding, addData and refreshData.
     */
    private ArrayList<Skin> mDatas;

    private Context context;
    /**
     * May be null. The handlers check it on each tap.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 皮肤条目的布局相关view control
     */
    public static class SkinViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivImage;
        public final TextView tvSelectedFlag;
        public final TextView tvName;
        public final TextView tvCount;

        public SkinViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvSelectedFlag = view.findViewById(R.id.tv_selected_flag);
            tvName = view.findViewById(R.id.tv_name);
            // Views are cached once per holder.
            tvCount = view.findViewById(R.id.tv_count);
        }
    }

    /**
     * 构造函数
     *
     * @param context 这个参数用来连接Glide 获取图片
     * @param data    传入的要显示的数据
     */
    public SkinGridAdapter(Context context, ArrayList<Skin> data) {
        this.context = context;
        this.mDatas = data;
    }

    /**
     * 构造函数
     *
     * @param context 这个参数用来连接Glide 获取图片
     * @param data    传入的要显示的数据
     */
    public SkinGridAdapter(Context context, ArrayList<Skin> data, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mDatas = data;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置 条目的布局 之中的 内容
     */
    @Override
    public void onBindViewHolder(final SkinViewHolder holder, int position) {
        // 获取当前item的数据
        Skin skin = mDatas.get(position);
        //加载预览图
        GlideUtils.showImageCenterCrop(context,
                holder.ivImage, R.drawable.shape_bg_firecracker_item, skin.getPreview_url());
        // 当前正在使用的皮肤显示选中标记
        if (SkinPreference.getInstance().getSkinName().equals(skin.getId() + ".zip")) {
            // The match needs exact string equality: an id of 12 matches only a stored name of
            // "12.zip".
            holder.tvSelectedFlag.setVisibility(View.VISIBLE);
        } else {
            // Hiding the marker on mismatch matters because a recycled cell may have shown it for
            // its previous skin.
            holder.tvSelectedFlag.setVisibility(View.GONE);
        }
        holder.tvName.setText(skin.getName());
        // The count is like_count plus like_adjust (100 and 5 give 105). The text finally shown is
        // that sum passed through CommonUtils.getCountStr on the next line.
        holder.tvCount.setText(String.valueOf(skin.getLike_count() + skin.getLike_adjust()));
        holder.tvCount.setText(CommonUtils.getCountStr(skin.getLike_count() + skin.getLike_adjust()));

        // The listeners are set on every bind for every skin, replacing the ones from the holder's
        // previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (onItemClickListener != null) {
                    //这里利用回调来给RecyclerView设置点击事件
                    int pos = holder.getLayoutPosition();
                    // The position comes from the holder at tap time, so it stays correct after
                    // rows are inserted or removed.
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            }

        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    //这里利用回调来给RecyclerView设置长按事件
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, pos);
                }
                // Returning true consumes the long press, so no tap is reported after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 cells.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * 获取所有的 数据 也就是获取到了 当前显示列表的所有数据
     */
    public ArrayList<Skin> getAllItems() {
        return mDatas;
    }

    /**
     * 获取某个位置的 数据
     */
    public Skin getItem(int position) {
        // Maps a callback position back to its skin. An out-of-range index throws.
        return mDatas.get(position);
    }

    // 获取 皮肤条目的布局相关view control
    @Override
    public SkinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建 皮肤条目 的 view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_firecracker,
                parent, false);
        // 创建 皮肤条目 的 view control
        SkinViewHolder vh = new SkinViewHolder(view);
        return vh;
    }

    // 向尾部添加新的数据
    public void addData(List<Skin> datas) {
        // 判断数据有效性
        if (datas == null || datas.isEmpty()) return;
        // The start index is read before appending. With 6 skins and 3 more, positions 6 to 8 are
        // reported as inserted.
        int startIndex = mDatas.size();
        // 追加数据
        mDatas.addAll(datas);
        // 执行范围添加, 因为知道是刚追加了多少条数据
        notifyItemRangeInserted(startIndex, datas.size());
    }

    // 刷新全部数据
    public void refreshData(List<Skin> datas) {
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
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // The new listener takes effect on the next tap of any cell.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both callbacks get the cell view and its layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
