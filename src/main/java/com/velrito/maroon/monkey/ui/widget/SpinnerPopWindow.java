/*
 * A popup holding a ListView whose rows show each list item as text, aligned by the given gravity.
 * It wraps its height, takes focus and closes on a touch outside it. No width is set here.
 */
package com.velrito.maroon.monkey.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.ui.adapter.BaseArrayAdapter;

import java.util.List;

/**
 * 下拉列表弹窗：spinner_window_layout 的列表，每行 spinner_item_layout，文字按 gravity 对齐；点外部关闭。
 */
public class SpinnerPopWindow<T> extends PopupWindow {

    public SpinnerPopWindow(Context context, List<T> list, int gravity) {
        super(context);
        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.spinner_window_layout, null);
        listView.setAdapter(new BaseArrayAdapter<T>(context, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused as it is; otherwise spinner_item_layout is inflated.
                // That layout's root must be a TextView, or the cast fails.
                TextView tvName = (TextView) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_layout, parent, false));
                tvName.setGravity(gravity);
                // String.valueOf shows a null item as the text "null" and any other item through
                // its toString.
                tvName.setText(String.valueOf(getItem(position)));
                return tvName;
            }
        });
        setContentView(listView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background, here transparent, is what lets outside touches close the popup on
        // older Android versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
