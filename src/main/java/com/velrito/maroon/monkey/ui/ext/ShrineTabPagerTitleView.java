/*
 * A tab title for a MagicIndicator navigator: it inflates its own layout into itself and keeps one
 * TextView, which is marked selected and bold when the navigator selects the tab, and unselected
 * with normal weight when it deselects it; both setText overloads write to that same TextView.
 */
package com.velrito.maroon.monkey.ui.ext;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.velrito.maroon.monkey.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 神社页面 tab
 */
public class ShrineTabPagerTitleView extends CommonPagerTitleView {
    
    private TextView tvTab;
    
    public ShrineTabPagerTitleView(Context context) {
        super(context);
    
        initView(context);
    }
    
    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout directly to the view; R.id.tv_tab
        // must exist in that layout, or tvTab stays null and every later call on it throws.
        LayoutInflater.from(context).inflate(R.layout.layout_tab_shrine, this);
    
        tvTab = findViewById(R.id.tv_tab);
    }
    
    @Override
    public void onSelected(int index, int totalCount) {
        // The selected state lets state-list colours or backgrounds in the layout change along
        // with the bold weight.
        tvTab.setSelected(true);
        tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    
    @Override
    public void onDeselected(int index, int totalCount) {
        tvTab.setSelected(false);
        tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
    
    public void setText(String text) {
        tvTab.setText(text);
    }
    
    public void setText(int textId) {
        tvTab.setText(textId);
    }
}
