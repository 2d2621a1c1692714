/*
 * Offers four share targets and a close button, and maps each target button to its own
 * ActionListener callback. Every click dismisses the dialog first, and close gets no callback.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrito.maroon.monkey.R;

public class ShareDialog extends BaseDialog implements View.OnClickListener{

    /**
     * Null unless given to the listener constructor or setActionListener; each callback site
     * checks it, so without one the dialog just closes.
     */
    private ActionListener mListener;
    private ImageView btnWechat;
    private ImageView btnCircle;
    private ImageView btnQQ;
    private ImageView btnQzone;
    private ImageView btnClose;

    public ShareDialog(@NonNull Context context) {
        super(context);
    }
    public ShareDialog(@NonNull Context context, ActionListener listener) {
        super(context);
        mListener = listener;
    }

    public ShareDialog(@NonNull Context context, boolean hasPadding) {
        super(context, hasPadding);
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        btnWechat = findViewById(R.id.btn_wechat);
        btnCircle = findViewById(R.id.btn_circle);
        btnQQ = findViewById(R.id.btn_qq);
        btnQzone = findViewById(R.id.btn_qzone);
        btnClose = findViewById(R.id.btn_close);


    }

    @Override
    protected void initListener() {
        btnWechat.setOnClickListener(this);
        btnCircle.setOnClickListener(this);
        btnQQ.setOnClickListener(this);
        btnQzone.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the id checks closes the dialog for all five buttons, which is all
        // btn_close needs.
        dismiss();
        int viewId = v.getId();
        // Each id maps to exactly one callback: btn_wechat to onWechatClick, btn_circle to
        // onCircleClick, btn_qq to onQQClick and btn_qzone to onQzoneClick.
        if (viewId == R.id.btn_wechat) {
            if (mListener != null) {
                mListener.onWechatClick();
            }
        } else if (viewId == R.id.btn_circle) {
            if (mListener != null) {
                mListener.onCircleClick();
            }
        } else if (viewId == R.id.btn_qq) {
            if (mListener != null) {
                mListener.onQQClick();
            }
        } else if (viewId == R.id.btn_qzone) {
            if (mListener != null) {
                mListener.onQzoneClick();
            }
        }
    }

    /**
     * Returns this so the setter can be chained after the constructor, and replaces any listener
     * given there.
     */
    public ShareDialog setActionListener(ActionListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Implementers receive each call after the dialog has already been dismissed.
     */
    public interface ActionListener {
        void onWechatClick();

        void onCircleClick();

        void onQQClick();

        void onQzoneClick();
    }
}
