/*
 * Shows a RecyclerView list that mixes BlessPerson entries with a trailing add entry, each with
 * its own layout. getItemViewType picks the layout by checking whether the item is a BlessPerson;
 * any other non-null object gets the add layout. The data methods insert new items just before the
 * last element, which keeps the add entry at the end, and report each change to RecyclerView. A
 * long press on a person reveals its delete button for five seconds, and taps on that button or on
 * the add entry go to the ActionListener.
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
import com.velrito.maroon.monkey.database.BlessPerson;

import java.util.ArrayList;
import java.util.List;

/**
 * 祈福人列表适配器
 */
public class BlessPersonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list is used directly rather than copied, so changes made outside need a
     * matching notify call; the addData methods expect its last element to be the add entry.
     */
    private ArrayList<Object> mDatas;

    /**
     * View-type codes; any non-null object that is not a BlessPerson maps to TYPE_ACTION_ADD.
     */
    private int TYPE_BLESS_PERSON = 0;
    private int TYPE_ACTION_ADD = 1;

    private ActionListener actionListener;

    public BlessPersonListAdapter(Context context, ArrayList<Object> data) {
        this.context = context;
        this.mDatas = data;
    }

    public BlessPersonListAdapter(Context context, ArrayList<Object> data, ActionListener l) {
        this.context = context;
        this.mDatas = data;
        this.actionListener = l;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Object data = mDatas.get(position);
        if (holder instanceof BlessPersonViewHolder) {
            final BlessPersonViewHolder personHolder = (BlessPersonViewHolder) holder;
            // Reset on each bind because holders are recycled, and a holder last shown with its
            // button visible would otherwise keep it for the new person.
            personHolder.btnDelete.setVisibility(View.GONE);
            // Shows only the first character of the name; an empty name makes substring throw
            // StringIndexOutOfBoundsException.
            personHolder.tvName.setText(((BlessPerson) data).getName().substring(0,1));
            personHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        // The current adapter position is looked up at click time.
                        int current = personHolder.getAdapterPosition();
                        // NO_POSITION means the item is gone or a layout is pending, so the tap is
                        // dropped.
                        if (current != RecyclerView.NO_POSITION) {
                            actionListener.onDeleteItem(v, current);
                        }
                    }
                }
            });
            personHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only a long press on a hidden button starts the timer; further long presses
                    // while it is visible do nothing.
                    if (personHolder.btnDelete.getVisibility() != View.VISIBLE) {
                        personHolder.btnDelete.setVisibility(View.VISIBLE);
                        // 5秒后自动隐藏删除按钮
                        personHolder.btnDelete.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                personHolder.btnDelete.setVisibility(View.GONE);
                            }
                        }, 5000L);
                    }

                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });
        } else if (holder instanceof BlessPersonAddViewHolder) {
            ((BlessPersonAddViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        // Passes the position given to this bind call.
                        actionListener.onAddItem(v, position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public ArrayList<Object> getAllItems() {
        return mDatas;
    }

    public Object getItem(int position) {
        // Out-of-range positions return null, which getItemViewType turns into the default type.
        if (0 <= position && position < getItemCount()) {
            return mDatas.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item != null) {
            if (item instanceof BlessPerson) {
                return TYPE_BLESS_PERSON;
            } else {
                return TYPE_ACTION_ADD;
            }
        }
        // Reached for an out-of-range position or a null element; RecyclerView's default is 0, the
        // same value as TYPE_BLESS_PERSON.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than TYPE_BLESS_PERSON gets the add layout.
        if (viewType == TYPE_BLESS_PERSON) {
            return new BlessPersonViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_bless_person, parent, false));
        } else {
            return new BlessPersonAddViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_bless_person_add, parent, false));
        }
    }

    public void addData(List<Object> data) {
        if (data != null && !data.isEmpty()) {
            // The new items are inserted at the add item's slot, before it.
            int pos = Math.max(mDatas.size() - 1, 0);
            mDatas.addAll(pos, data);
            notifyItemRangeInserted(pos, data.size());
        }
    }

    /**
     * 插入到最后一项（添加按钮）之前
     */
    public void addData(Object data) {
        if (data != null) {
            // The list must already hold the add entry; on an empty list pos is -1 and add throws
            // IndexOutOfBoundsException.
            int pos = mDatas.size() - 1;
            mDatas.add(pos, data);
            notifyItemInserted(pos);
        }
    }

    public void deleteData(int position) {
        // The position must be valid, because remove throws for an out-of-range index.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void refreshData(List<Object> data) {
        // Refills the same list object. data must not be null and should end with the add entry to
        // keep the add button.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void setActionListener(ActionListener l) {
        this.actionListener = l;
    }

    /**
     * 列表项操作
     */
    public interface ActionListener {

        void onAddItem(View view, int position);

        void onDeleteItem(View view, int position);

        void onItemClick(View view, int position);
    }

    public static class BlessPersonViewHolder extends RecyclerView.ViewHolder {
        public final ImageView btnDelete;
        public final TextView tvName;

        public BlessPersonViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }

    public static class BlessPersonAddViewHolder extends RecyclerView.ViewHolder {

        public BlessPersonAddViewHolder(View itemView) {
            super(itemView);
        }
    }
}
