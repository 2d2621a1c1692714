/*
 * Loading indicator dialog with optional custom text and an optional percentage readout. After
 * BaseDialog.onCreate builds it, the dim-behind flag is cleared so the screen under it is not
 * darkened.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrito.maroon.monkey.R;

public class LoadingDialog extends BaseDialog {

    private String loadingText;
    private TextView tvProgress;
    private TextView tvLoading;

    /**
     * Uses BaseDialog's themed constructor, which keeps the 20dp side padding.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public LoadingDialog(Context context, boolean hasPadding) {
        super(context, hasPadding);
    }

    public LoadingDialog(Context context, String loadingText, boolean hasPadding) {
        super(context, hasPadding);
        this.loadingText = loadingText;
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void initView() {
        tvProgress = findViewById(R.id.tv_progress);
        tvLoading = findViewById(R.id.tv_loading);
    }

    @Override
    protected void initData() {
        // Null or empty text keeps the layout's default loading label.
        if (!TextUtils.isEmpty(loadingText)) {
            tvLoading.setText(loadingText);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Views are only found in initView, so call this after the dialog has been shown. Input is
     * clamped to 0..100, e.g. 130 shows "100%" and -5 shows "0%", and the readout is made visible
     * if it is not already.
     */
    public void updateProgress(int progress) {
        if (progress < 0)
            progress = 0;
        if (progress > 100)
            progress = 100;
        if(tvProgress.getVisibility() != View.VISIBLE)
            tvProgress.setVisibility(View.VISIBLE);
        tvProgress.setText(progress + "%");
    }

}
