/*
 * Presents offerings as fixed-size cards. Each card is two fifths of the screen width wide and
 * twice that tall. Binding fills the name, moral text, image, merit value and a suggested
 * duration, which is getDuration() divided by 60 with integer division (150 gives 2). For an
 * offering already served, the card shows its remaining time and the pay button loses its handler.
 * Otherwise that container is hidden and the button reports ActionListener.onPayClick with the
 * card's current layout position. The caller's list is held by reference and changed in place by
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

import com.blankj.utilcode.util.ScreenUtils;
import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.database.Oblation;
import com.velrito.maroon.monkey.utils.GlideUtils;
import com.velrito.maroon.monkey.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class OblationListAdapter extends RecyclerView.Adapter<OblationListAdapter.OblationViewHolder> {
    /**
     * The caller's list, held by reference. It must be non-null for binding, addData and
     * refreshData.
     */
    private ArrayList<Oblation> mDatas;

    private Context context;
    /**
     * May be null. The button handler checks it at tap time, so setActionListener works even after
     * binding.
     */
    private ActionListener actionListener;

    /**
     * 供养条目的布局相关view control
     */
    public static class OblationViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final TextView tvMoral; //功德语句
        public final ImageView ivImage;
        /**
         * These are private to the holder, but the enclosing adapter can still read them in
         * onBindViewHolder because the holder is nested in it.
         */
        private final TextView tvTime; // 建议供奉时长
        private final TextView tvMerits; // 功德值
        private final TextView btnAction; //跳转支付按钮
        public final View servedWrap; //供奉时间在内的容器
        public final TextView tvRemainingDuration; //剩余时长

        public OblationViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_oblation_name);
            tvMoral = view.findViewById(R.id.tv_oblation_moral);
            ivImage = view.findViewById(R.id.iv_oblation_image);
            tvTime = view.findViewById(R.id.tv_oblation_time);
            tvMerits = view.findViewById(R.id.tv_oblation_merits);
            btnAction = view.findViewById(R.id.btn_action);
            servedWrap = view.findViewById(R.id.cl_served_wrap);
            // All views are looked up once per holder and reused on every rebind.
            tvRemainingDuration = view.findViewById(R.id.tv_remaining_duration);
        }
    }

    /**
     * 构造函数
     *
     * @param context 这个参数用来连接Glide 获取图片
     * @param data    传入的要显示的数据
     */
    public OblationListAdapter(Context context, ArrayList<Oblation> data) {
        this.context = context;
        this.mDatas = data;
    }

    /**
     * 构造函数
     *
     * @param context 这个参数用来连接Glide 获取图片
     * @param data    传入的要显示的数据
     */
    public OblationListAdapter(Context context, ArrayList<Oblation> data, ActionListener actionListener) {
        this.context = context;
        this.mDatas = data;
        this.actionListener = actionListener;
    }

    /**
     * 设置 条目的布局 之中的 内容
     */
    @Override
    public void onBindViewHolder(final OblationViewHolder holder, int position) {
        // 获取当前item的数据
        Oblation oblation = mDatas.get(position);
        holder.tvName.setText(oblation.getName());
        holder.tvMoral.setText(oblation.getMoral());

        //加载图片
        GlideUtils.showImageCenterCrop(context,
                holder.ivImage, R.drawable.shape_bg_firecracker_item, oblation.getImgUrl2());
        // 设置建议供奉时长 单位分钟
        holder.tvTime.setText(String.valueOf(oblation.getDuration() / 60L));
        // 设置功德积分
        holder.tvMerits.setText(String.valueOf(oblation.getMerits()));
        // The served flag decides both the visible container and whether the pay button responds.
        // Both branches set both, because recycled holders keep the state of their previous item.
        if (oblation.getServed()) {
            holder.servedWrap.setVisibility(View.VISIBLE);
            // Without clearing it, a card reused for a served offering would still report
            // onPayClick.
            holder.btnAction.setOnClickListener(null);
            //显示剩余分钟数
            holder.tvRemainingDuration.setText(MyTimeUtils.getTimeStr4((int) oblation.getRemainingMinutes()));
        } else {
            holder.servedWrap.setVisibility(View.GONE);
            // A new handler is attached on each bind for an unserved offering, replacing any
            // earlier one on the recycled button.
            holder.btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        //这里利用回调来给RecyclerView设置点击事件
                        int pos = holder.getLayoutPosition();
                        // Passes the whole card view, not the button, along with the position read
                        // at tap time. That position stays correct after rows shift.
                        actionListener.onPayClick(holder.itemView, pos);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 cards.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * 获取所有的 数据 也就是获取到了 当前显示列表的所有数据
     */
    public ArrayList<Oblation> getAllItems() {
        // The live list. Edits made through it need a manual notify.
        return mDatas;
    }

    /**
     * 获取某个位置的 数据
     */
    public Oblation getItem(int position) {
        // Throws for an out-of-range position.
        return mDatas.get(position);
    }

    // 获取 供养条目的布局相关view control
    @Override
    public OblationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 设定条目宽度
        int itemWidth = ScreenUtils.getScreenWidth() * 2 / 5;
        // 创建 供养条目 的 view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_oblation,
                parent, false);
        // 设置 view 的宽度和高度
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(itemWidth, itemWidth * 2);
        // These fixed layout params replace the ones from inflation. With a screen width of
        // 1080px, the multiply-then-divide gives 432px wide and 864px tall.
        view.setLayoutParams(layoutParam);
        // 创建 供养条目 的 view control
        OblationViewHolder vh = new OblationViewHolder(view);
        return vh;
    }

    // 向尾部添加新的数据
    public void addData(List<Oblation> datas) {
        // 判断数据有效性
        if (datas == null || datas.isEmpty()) return;
        // The index is read before appending. With 3 cards and 2 new ones, positions 3 and 4 are
        // reported as inserted.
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
    public void setActionListener(ActionListener actionListener) {
        // Replaces or clears the callback used by every pay button on its next tap.
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        /**
         * Receives the card view and its current layout position. getItem turns that into the
         * offering.
         */
        void onPayClick(View view, int position);
    }
}
