/*
 * General confirm dialog with an optional title, message text, adjustable message gravity and two
 * buttons that can be relabelled or hidden. Builder-style setters only store values; initData
 * copies them into the views when BaseDialog.onCreate runs on the first show, so the setters must
 * be called before show. Either button dismisses the dialog and reports to OnCloseListener with
 * true for submit and false for cancel.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velrito.maroon.monkey.R;

public class CommonDialog extends BaseDialog implements View.OnClickListener {

    private TextView titleTxt;
    private TextView contentTxt;
    /**
     * Message alignment applied to contentTxt; centered unless setContentGravity passes another
     * Gravity value.
     */
    private int contentGravity = Gravity.CENTER;
    private TextView submitTxt;
    private TextView cancelTxt;
    private String content;
    private String title;
    private String positiveName;
    private String negativeName;
    private boolean showSingleSubmit;
    private boolean showSingleCancel;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    /**
     * Only set by the three-argument constructor; without it button taps just dismiss the dialog.
     */
    private OnCloseListener listener;

    public CommonDialog(Context context) {
        super(context);
    }

    protected CommonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CommonDialog(Context context, String _content) {
        super(context, R.style.Dialog);
        this.content = _content;
    }

    public CommonDialog(Context context, String _content, OnCloseListener _listener) {
        super(context, R.style.Dialog);
        this.content = _content;
        this.listener = _listener;
    }

    /**
     * Takes a String, so it is a separate overload from Dialog's setTitle methods and only stores
     * the text for the tv_title view.
     */
    public CommonDialog setTitle(String _title) {
        this.title = _title;
        return this;
    }

    public CommonDialog setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public CommonDialog setPositiveButtonText(String name) {
        this.positiveName = name;
        return this;
    }

    public CommonDialog setNegativeButtonText(String name) {
        this.negativeName = name;
        return this;
    }

    public CommonDialog showSingleSubmit(boolean status) {
        this.showSingleSubmit = status;
        return this;
    }

    public CommonDialog showSingleCancel(boolean status) {
        this.showSingleCancel = status;
        return this;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_common;
    }

    @Override
    protected void initView() {
        titleTxt = findViewById(R.id.tv_title);
        contentTxt = findViewById(R.id.tv_content);
        submitTxt = findViewById(R.id.btn_submit);
        cancelTxt = findViewById(R.id.btn_cancel);
    }

    @Override
    protected void initData() {
        contentTxt.setText(content);
        contentTxt.setGravity(contentGravity);
        // A null or empty title sets the title view to GONE, so it takes no space instead of
        // leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
            titleTxt.setVisibility(View.VISIBLE);
        } else
            titleTxt.setVisibility(View.GONE);

        // Empty button names keep whatever label the layout defines.
        if (!TextUtils.isEmpty(positiveName))
            submitTxt.setText(positiveName);

        if (!TextUtils.isEmpty(negativeName))
            cancelTxt.setText(negativeName);

        // The two single-button flags each hide the opposite button; if both are true, both
        // buttons are hidden.
        if (showSingleSubmit)
            cancelTxt.setVisibility(View.GONE);

        if (showSingleCancel)
            submitTxt.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();

        int viewId = v.getId();
        if (viewId == R.id.btn_submit) { // 返回true按钮
            if (listener != null)
                listener.onClick(CommonDialog.this, true);
        } else if (viewId == R.id.btn_cancel) { // 返回false按钮
            if (listener != null)
                listener.onClick(CommonDialog.this, false);
        }
    }

}
