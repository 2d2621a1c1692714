/*
 * Describes a lantern: its name, remaining time, picture and a scrollable description, all read
 * from the Lantern passed to the constructor. initData fills every view at creation, so lantern
 * must be non-null before the dialog is shown. Both the OK button and the close icon simply
 * dismiss the dialog.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.bean.Lantern;
import com.velrito.maroon.monkey.utils.GlideUtils;
import com.velrito.maroon.monkey.utils.MyTimeUtils;

/**
 * 花灯介绍弹框
 */
public class LanternDescDialog extends BaseDialog implements View.OnClickListener {

    private Lantern lantern;
    private TextView tvTitle;
    private TextView tvRemainingTime;
    private ImageView ivImage;
    private TextView tvContent;
    private TextView btnOk;
    private ImageView btnClose;
    /**
     * Optional replacement text; when non-empty it is shown instead of the lantern's own
     * description.
     */
    private String contentStr;

    public LanternDescDialog(Context context) {
        super(context);
    }

    public LanternDescDialog(Context context, Lantern lantern) {
        super(context);
        this.lantern = lantern;
    }

    public LanternDescDialog(Context context, Lantern lantern, String contentStr) {
        super(context);
        this.lantern = lantern;
        this.contentStr = contentStr;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_lantern_desc;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvRemainingTime = findViewById(R.id.tv_remaining_time);
        ivImage = findViewById(R.id.iv_image);
        tvContent = findViewById(R.id.tv_content);
        btnOk = findViewById(R.id.btn_ok);
        btnClose = findViewById(R.id.btn_close);
    }

    @Override
    protected void initData() {
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance()); // 内容可滚动
        tvTitle.setText(lantern.getName());

        String remainingTimeFormatStr = getContext().getString(R.string.text_format_remaining_time);
        // Milliseconds are divided by 60 and then by 1000 and cast to int, dropping any partial
        // minute; for example 5,430,000 ms gives 90 minutes.
        int totalMinutes = (int) (lantern.getDurationInMillis() / 60 / 1000);
        String remainingTime = MyTimeUtils.getTimeStr5(totalMinutes);
        // The formatted minutes string is inserted into the text_format_remaining_time resource
        // pattern.
        tvRemainingTime.setText(String.format(remainingTimeFormatStr, remainingTime));
        GlideUtils.showImageFitCenter(getContext(), ivImage, 0, lantern.getImg1());
        if (!TextUtils.isEmpty(contentStr))
            tvContent.setText(contentStr);
        else
            tvContent.setText(lantern.getDesc());
    }

    @Override
    protected void initListener() {
        btnOk.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No check of the view id, so any view registered here just closes the dialog.
        dismiss();
    }

}
