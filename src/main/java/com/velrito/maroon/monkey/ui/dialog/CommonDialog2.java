/*
 * Dialog with a main message, an optional secondary line, one action button and an optional close
 * icon. Constructor arguments are stored and only pushed into the views by initData when the
 * dialog is created. Both the action button and the close icon dismiss the dialog, but only the
 * action button calls the ActionListener.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrito.maroon.monkey.R;

/**
 * 通用弹框2
 */
public class CommonDialog2 extends BaseDialog implements View.OnClickListener {

    private ActionListener mListener;
    private TextView tvContent;
    private TextView tvContentSub;
    private TextView btnOk;
    private ImageView btnClose;
    private String contentText;
    private String contentSubText;
    private String buttonText;
    /**
     * Defaults to false, so the close icon is hidden unless a constructor passes true.
     */
    private boolean closeVisible;

    public CommonDialog2(Context context) {
        super(context);
    }

    public CommonDialog2(Context context, String contentText, String buttonText) {
        super(context);
        this.contentText = contentText;
        this.buttonText = buttonText;
    }

    public CommonDialog2(Context context, String contentText, String buttonText, boolean closeVisible) {
        super(context);
        this.contentText = contentText;
        this.buttonText = buttonText;
        this.closeVisible = closeVisible;
    }

    public CommonDialog2(Context context, String contentText, String contentSubText, String buttonText,
                         boolean closeVisible) {
        super(context);
        this.contentText = contentText;
        this.contentSubText = contentSubText;
        this.buttonText = buttonText;
        this.closeVisible = closeVisible;
    }

    public CommonDialog2(Context context, int theme) {
        super(context, theme);
    }

    public interface ActionListener {
        void onOkClick();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_common2;
    }

    @Override
    protected void initView() {
        tvContent = findViewById(R.id.tv_content);
        tvContentSub = findViewById(R.id.tv_content_sub);
        btnOk = findViewById(R.id.btn_ok);
        btnClose = findViewById(R.id.btn_close);
    }

    @Override
    protected void initData() {
        tvContent.setText(contentText);
        // The secondary line is shown only for non-empty text; null or "" sets it to GONE.
        if (!TextUtils.isEmpty(contentSubText)) {
            tvContentSub.setText(contentSubText);
            tvContentSub.setVisibility(View.VISIBLE);
        } else
            tvContentSub.setVisibility(View.GONE);
        // With the (Context) or themed constructor buttonText stays null, and setText(null) leaves
        // the button with an empty label.
        btnOk.setText(buttonText);
        if (closeVisible) {
            btnClose.setVisibility(View.VISIBLE);
        } else
            btnClose.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        btnOk.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();

        int viewId = v.getId();
        // A tap on btn_close falls through this check, so closing only dismisses without any
        // callback.
        if (viewId == R.id.btn_ok) {
            if (mListener != null)
                mListener.onOkClick();
        }
    }

    /**
     * Can be called after construction, since the listener is read at click time rather than at
     * creation.
     */
    public CommonDialog2 setActionListener(ActionListener actionListener) {
        this.mListener = actionListener;
        return this;
    }

}
