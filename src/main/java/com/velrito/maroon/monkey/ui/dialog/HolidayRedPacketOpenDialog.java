/*
 * Lit-up state of the holiday red packet: shows a URL image with a pray button, a notification
 * prompt and a close icon. initData loads the image through GlideUtils and decides once, at
 * creation, whether the notification prompt is needed. Each button dismisses the dialog and then
 * calls its ActionListener method.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.utils.GlideUtils;

/**
 * 节日红包点亮态弹框
 */
public class HolidayRedPacketOpenDialog extends BaseDialog implements View.OnClickListener {

    private ActionListener mListener;
    private ImageView ivImage;
    private TextView btnPray;
    private TextView btnNotice;
    private ImageView btnClose;
    private String imageUrl;

    public HolidayRedPacketOpenDialog(Context context) {
        super(context);
    }

    public HolidayRedPacketOpenDialog(Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
    }

    public HolidayRedPacketOpenDialog(Context context, String imageUrl, ActionListener actionListener) {
        super(context);
        this.imageUrl = imageUrl;
        this.mListener = actionListener;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_holiday_red_packet_open;
    }

    @Override
    protected void initView() {
        ivImage = findViewById(R.id.iv_image);
        btnPray = findViewById(R.id.btn_pray);
        btnNotice = findViewById(R.id.btn_notice);
        btnClose = findViewById(R.id.btn_close);
    }

    @Override
    protected void initData() {
        GlideUtils.showImageFitCenter(getContext(), ivImage, 0, imageUrl);

        // The prompt is shown only when the app's notifications are turned off; the check runs
        // once in onCreate, so enabling notifications while this dialog instance exists does not
        // hide the button again.
        boolean openNotice = NotificationManagerCompat.from(getContext()).areNotificationsEnabled(); // 开启通知
        if (openNotice)
            btnNotice.setVisibility(View.GONE);
        else
            btnNotice.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        btnPray.setOnClickListener(this);
        btnNotice.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every tap closes the dialog before any callback, and a null listener means taps only
        // dismiss.
        dismiss();

        int viewId = v.getId();
        if (viewId == R.id.btn_pray) {
            if (mListener != null)
                mListener.onClickPray();
        } else if (viewId == R.id.btn_notice) {
            if (mListener != null)
                mListener.onClickNotice();
        } else if (viewId == R.id.btn_close) {
            if (mListener != null)
                mListener.onClickClose();
        }
    }

    /**
     * Returns this so it can be chained before show; the listener is read on each click.
     */
    public HolidayRedPacketOpenDialog setActionListener(ActionListener actionListener) {
        this.mListener = actionListener;
        return this;
    }

    public interface ActionListener {
        void onClickPray();

        void onClickNotice();

        void onClickClose();
    }
}
