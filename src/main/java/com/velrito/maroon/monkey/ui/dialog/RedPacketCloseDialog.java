/*
 * Shows a red-packet prompt whose only reported action is the watch-video button. Any click
 * dismisses the dialog, and the close button does nothing beyond that.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrito.maroon.monkey.R;

public class RedPacketCloseDialog extends BaseDialog implements View.OnClickListener{

    /**
     * Set only by the listener constructor or setActionListener; the other constructors leave it
     * null, so the watch-video button then only closes the dialog.
     */
    private RedPacketCloseDialog.ActionListener mListener;
    private TextView btnOpenRedPacketAfterWatchVideo;
    private ImageView btnClose;

    public RedPacketCloseDialog(@NonNull Context context) {
        super(context);
    }
    public RedPacketCloseDialog(@NonNull Context context, RedPacketCloseDialog.ActionListener listener) {
        super(context);
        mListener = listener;
    }

    public RedPacketCloseDialog(@NonNull Context context, boolean hasPadding) {
        super(context, hasPadding);
    }

    public RedPacketCloseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public RedPacketCloseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_red_packet_close;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        btnOpenRedPacketAfterWatchVideo = findViewById(R.id.btn_open_red_packet_after_watch_video);
        btnClose = findViewById(R.id.btn_close);


    }

    @Override
    protected void initListener() {
        btnOpenRedPacketAfterWatchVideo.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first, for every view, is what makes btn_close work without its own branch.
        dismiss();
        int viewId = v.getId();
        // Only this button id reaches the listener; a click on any other view produces no
        // callback.
        if (viewId == R.id.btn_open_red_packet_after_watch_video) {
            if (mListener != null) {
                mListener.onWatchVideoClick();
            }
        }
    }

    /**
     * Returns this so the call can be chained after construction, and replaces any listener given
     * to the constructor.
     */
    public RedPacketCloseDialog setActionListener(RedPacketCloseDialog.ActionListener listener) {
        mListener = listener;
        return this;
    }

    public interface ActionListener {
        /**
         * 观看视频
         */
        void onWatchVideoClick();
    }
}
