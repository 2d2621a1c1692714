/*
 * Adds nothing to SimplePagerTitleView; it gives the app's tabs a type of their own to build.
 */
package com.velrito.maroon.monkey.ui.ext;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 通用页面 tab：文字标题，选中与未选中分别取 selectedColor / normalColor。
 */
public class TabPagerTitleView extends SimplePagerTitleView {

    public TabPagerTitleView(Context context) {
        super(context);
    }
}
