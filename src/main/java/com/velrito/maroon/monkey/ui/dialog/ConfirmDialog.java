/*
 * Agree/disagree dialog that cannot be cancelled with the back key or an outside touch, so it only
 * closes through one of its two buttons. Each button dismisses it and then calls the matching
 * ActionListener method.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrito.maroon.monkey.R;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    private ActionListener listener;
    private TextView btnAgree;
    private TextView btnDisagree;

    public ConfirmDialog(Context context, ActionListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Passing false for hasPadding lets the full-width window reach the screen edges.
     */
    public ConfirmDialog(Context context, boolean hasPadding, ActionListener listener) {
        super(context, hasPadding);
        this.listener = listener;
    }

    /**
     * The themed and cancelable constructors leave listener null, so taps there only dismiss.
     */
    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ConfirmDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set on every creation, so it overrides the cancelable flag given to the three-argument
        // constructor; BaseDialog.onCreate separately blocks outside touches.
        setCancelable(false);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initView() {
        btnAgree = findViewById(R.id.btn_agree);
        btnDisagree = findViewById(R.id.btn_disagree);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        btnAgree.setOnClickListener(this);
        btnDisagree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();

        int viewId = v.getId();
        if (viewId == R.id.btn_agree) {
            if (listener != null)
                listener.onAgree();
        } else if (viewId == R.id.btn_disagree) {
            if (listener != null)
                listener.onDisagree();
        }
    }

    public interface ActionListener {
        void onAgree();

        void onDisagree();
    }

}
