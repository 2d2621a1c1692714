/*
 * Holiday red-packet dialog that loads an image from a URL and offers two share buttons plus a
 * close icon. The image is requested through GlideUtils once, in initData, when the dialog is
 * created. Each of the three buttons dismisses the dialog first and then reports to the
 * ActionListener, including close.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.utils.GlideUtils;

/**
 * 节日红包弹框
 */
public class HolidayRedPacketDialog extends BaseDialog implements View.OnClickListener {

    private ActionListener mListener;
    private ImageView ivImage;
    private TextView btnShareWechatCircle;
    private TextView btnShareQzone;
    private ImageView btnClose;
    /**
     * Read once at creation, so it must be set through a constructor before the first show; the
     * (Context) constructor leaves it null.
     */
    private String imageUrl;

    public HolidayRedPacketDialog(Context context) {
        super(context);
    }

    public HolidayRedPacketDialog(Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
    }

    public HolidayRedPacketDialog(Context context, String imageUrl, ActionListener actionListener) {
        super(context);
        this.imageUrl = imageUrl;
        this.mListener = actionListener;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_holiday_red_packet;
    }

    @Override
    protected void initView() {
        ivImage = findViewById(R.id.iv_image);
        btnShareWechatCircle = findViewById(R.id.btn_share_wechat_circle);
        btnShareQzone = findViewById(R.id.btn_share_qzone);
        btnClose = findViewById(R.id.btn_close);
    }

    @Override
    protected void initData() {
        // Loads imageUrl into ivImage through GlideUtils.
        GlideUtils.showImageFitCenter(getContext(), ivImage, 0, imageUrl);
    }

    @Override
    protected void initListener() {
        btnShareWechatCircle.setOnClickListener(this);
        btnShareQzone.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the callback, so it occurs even when no listener is set.
        dismiss();

        int viewId = v.getId();
        if (viewId == R.id.btn_share_wechat_circle) {
            if (mListener != null)
                mListener.onClickShareWechatCircle();
        } else if (viewId == R.id.btn_share_qzone) {
            if (mListener != null)
                mListener.onClickShareQzone();
        } else if (viewId == R.id.btn_close) {
            if (mListener != null)
                mListener.onClickClose();
        }

    }

    /**
     * Replaces any listener given to the constructor and returns this for chaining with show.
     */
    public HolidayRedPacketDialog setActionListener(ActionListener actionListener) {
        this.mListener = actionListener;
        return this;
    }

    public interface ActionListener {
        void onClickShareWechatCircle();

        void onClickShareQzone();

        void onClickClose();
    }
}
