/*
 * Shows offerings in a grid. Each cell has a name, an image loaded through GlideUtils over a
 * placeholder drawable, and a formatted merit value. An offering whose getServed() is true also
 * shows a container with its remaining time and gets no tap or long-press handling. Any other
 * offering reports taps and long presses to the OnItemClickListener with the cell's current layout
 * position. The constructor's list is held by reference, and addData and refreshData change it in
 * place before notifying the RecyclerView.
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
import com.velrito.maroon.monkey.database.Oblation;
import com.velrito.maroon.monkey.utils.GlideUtils;
import com.velrito.maroon.monkey.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class OblationGridAdapter extends RecyclerView.Adapter<OblationGridAdapter.OblationViewHolder> {
    /**
     * The caller's list, not a copy. It must be non-null for binding, addData and refreshData.
     */
    private ArrayList<Oblation> mDatas;

    private Context context;
    /**
     * May be null or be set later through setOnItemClickListener. The handlers read it when the
     * cell is tapped, so a listener set after binding still gets events.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 供养条目的布局相关view control
     */
    public static class OblationViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final ImageView ivImage;
        public final TextView tvValue;  // 功德值
        public final View servedWrap; //供奉时间在内的容器
        public final TextView tvRemainingDuration; //剩余时长

        public OblationViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            ivImage = view.findViewById(R.id.iv_image);
            tvValue = view.findViewById(R.id.tv_value);
            servedWrap = view.findViewById(R.id.cl_served_wrap);
            // The views are cached here once per holder and reused across rebinds.
            tvRemainingDuration = view.findViewById(R.id.tv_remaining_duration);
        }
    }

    /**
     * 构造函数
     *
     * @param context 这个参数用来连接Glide 获取图片 以及获取String资源
     * @param data    传入的要显示的数据
     */
    public OblationGridAdapter(Context context, ArrayList<Oblation> data) {
        this.context = context;
        this.mDatas = data;
    }

    /**
     * 构造函数
     *
     * @param context 这个参数用来连接Glide 获取图片 以及获取String资源
     * @param data    传入的要显示的数据
     */
    public OblationGridAdapter(Context context, ArrayList<Oblation> data, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mDatas = data;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置 条目的布局 之中的 内容
     */
    @Override
    public void onBindViewHolder(final OblationViewHolder holder, int position) {
        // 获取当前item的数据
        Oblation oblation = mDatas.get(position);
        holder.tvName.setText(oblation.getName());
        //加载图片
        GlideUtils.showImageCenterCrop(context,
                holder.ivImage, R.drawable.shape_bg_firecracker_item, oblation.getImgUrl2());
        // Inserts the offering's merit value into the format resource.
        holder.tvValue.setText(String.format(context.getString(R.string.text_format_oblation_value),
                oblation.getMerits()));
        // Both branches set the container's visibility and the listeners because holders are
        // recycled. Without that, a cell last bound to the other kind of offering would keep its
        // old state.
        if (oblation.getServed()) {
            holder.servedWrap.setVisibility(View.VISIBLE);
            //显示剩余分钟数
            holder.tvRemainingDuration.setText(MyTimeUtils.getTimeStr4((int) oblation.getRemainingMinutes()));
            // Clearing both listeners stops a reused served cell from still reporting taps it got
            // while bound to an unserved offering.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
        } else {
            holder.servedWrap.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The null check runs at tap time, not bind time.
                    if (onItemClickListener != null) {
                        //这里利用回调来给RecyclerView设置点击事件
                        int pos = holder.getLayoutPosition();
                        // The position is read from the holder when tapped, not taken from the
                        // bind position. After rows are inserted or removed above it, the index
                        // reported still matches where the cell is now.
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
                    // Returning true consumes the long press, so the tap listener does not also
                    // fire when the finger lifts.
                    return true;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 cells.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * 获取所有的 数据 也就是获取到了 当前显示列表的所有数据
     */
    public ArrayList<Oblation> getAllItems() {
        return mDatas;
    }

    /**
     * 获取某个位置的 数据
     */
    public Oblation getItem(int position) {
        // Callers can turn a position from OnItemClickListener into the offering here. An
        // out-of-range index throws.
        return mDatas.get(position);
    }

    // 获取 供养条目的布局相关view control
    @Override
    public OblationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建 供养条目 的 view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_oblation,
                parent, false);
        // 创建 供养条目 的 view control
        OblationViewHolder vh = new OblationViewHolder(view);
        return vh;
    }

    // 向尾部添加新的数据
    public void addData(List<Oblation> datas) {
        // 判断数据有效性
        if (datas == null || datas.isEmpty()) return;
        // The first new index is taken before appending. With 4 cells and 2 added, positions 4 and
        // 5 are reported as inserted.
        int startIndex = mDatas.size();
        // 追加数据
        mDatas.addAll(datas);
        // 执行范围添加, 因为知道是刚追加了多少条数据
        notifyItemRangeInserted(startIndex, datas.size());
    }

    // 刷新全部数据
    public void refreshData(List<Oblation> datas) {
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
        // Can replace or clear the listener at any time. Existing cells pick up the change on
        // their next tap.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both callbacks get the whole cell view and its layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
