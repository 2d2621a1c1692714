/*
 * Presents a horizontal, sliding-up list of Oblation items for one oblation type and reports a pay
 * click on any item to an ActionListener. The title comes from the oblation_type string array.
 * refresh recomputes remaining minutes for the served items from the elapsed minutes, and redraws
 * the list when any were served.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.database.Oblation;
import com.velrito.maroon.monkey.ui.adapter.OblationListAdapter;
import com.velrito.maroon.monkey.ui.widget.divider.LinearItemDecorationHorizontal;

import java.util.ArrayList;

public class OblationDialog extends BaseSlidingUpDialog {

    private int oblationType;
    /**
     * The same list is handed to the adapter in initData and updated element by element in
     * refresh.
     */
    private ArrayList<Oblation> oblationList;
    private ActionListener listener;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private OblationListAdapter adapter;

    public OblationDialog(Context context) {
        super(context);
    }

    public OblationDialog(Context context, int type, ArrayList<Oblation> list, ActionListener listener) {
        super(context);
        this.oblationType = type;
        this.oblationList = list;
        this.listener = listener;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_oblation;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    protected void initData() {
        String[] titles = getContext().getResources().getStringArray(R.array.oblation_type);
        // oblationType is 1-based: type 1 shows titles[0], and a type below 1 or past the array
        // length throws ArrayIndexOutOfBoundsException.
        tvTitle.setText(titles[oblationType - 1]);

        adapter = new OblationListAdapter(getContext(), oblationList, new OblationListAdapter.ActionListener() {
            @Override
            public void onPayClick(View view, int position) {
                // Without a listener the click does nothing and the dialog stays open. With one,
                // the dialog is dismissed first and the listener gets it along with the item at
                // that position.
                if (listener != null) {
                    dismiss();
                    listener.onPayClick(OblationDialog.this, oblationList.get(position), position);
                }
            }
        });
        recyclerView.addItemDecoration(new LinearItemDecorationHorizontal(ConvertUtils.dp2px(5), true, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    public void setActionListener(ActionListener l) {
        this.listener = l;
    }

    public interface ActionListener {
        void onPayClick(Dialog dialog, Oblation oblation, int position);
    }

    /**
     * 刷新
     */
    public void refresh(long minutes) {
        // update becomes true as soon as one served item is found, so the adapter is redrawn only
        // when at least one item was touched.
        boolean update = false;
        if (oblationList != null && !oblationList.isEmpty()) {
            for (Oblation oblation : oblationList) {
                if (oblation.getServed()) {
                    if (!update) {
                        update = true;
                    }
                    // E.g. duration 30 and minutes 45 give -15, which is stored as is and ends the
                    // served state; duration 30 and minutes 10 give 20, and the item stays served.
                    long remainingMinutes = oblation.getDurationMinutes() - minutes;
                    oblation.setRemainingMinutes(remainingMinutes);
                    if (remainingMinutes <= 0) {
                        oblation.setServed(false);
                    }
                }
            }
        }
        if (update && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
