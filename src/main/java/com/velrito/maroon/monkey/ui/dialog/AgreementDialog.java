/*
 * Shows a modal agreement dialog whose text area switches between the user agreement and the
 * privacy text when a radio tab is picked, and reports which of two buttons was tapped.
 * BaseDialog.onCreate inflates dialog_agreement and then calls initView, initData and initListener
 * in turn, so the views found in initView are ready when the listeners are wired. A click always
 * dismisses the dialog first, then forwards to the ActionListener if one has been set.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velrito.maroon.monkey.R;

public class AgreementDialog extends BaseDialog implements View.OnClickListener {

    private ScrollView scrollView;
    private TextView tvContent;
    private ActionListener mListener;

    public AgreementDialog(Context context) {
        super(context);
    }

    public AgreementDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_agreement;
    }

    @Override
    protected void initView() {
        tvContent = findViewById(R.id.tv_content);
        scrollView = findViewById(R.id.scroll_view);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_disagree).setOnClickListener(this);
        findViewById(R.id.btn_agree).setOnClickListener(this);

        // switch
        RadioGroup rgTitle = findViewById(R.id.rg_title);
        // Each tab change resets the scroll position to the top before swapping the text, so the
        // newly chosen document is read from its start rather than at the old offset.
        rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_agreement) {
                    scrollView.scrollTo(0, 0);
                    tvContent.setText(R.string.text_agreement);
                } else if (checkedId == R.id.rb_privacy) {
                    scrollView.scrollTo(0, 0);
                    tvContent.setText(R.string.text_privacy);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();

        int viewId = v.getId();
        if (viewId == R.id.btn_disagree) { // 不同意
            if (mListener != null)
                mListener.onDisagreeClick();
        } else if (viewId == R.id.btn_agree) {  // 同意
            if (mListener != null)
                mListener.onAgreeClick();
        }

    }

    /**
     * Returns the plain Dialog type, so calls chained after it only see Dialog methods such as
     * show.
     */
    public Dialog setActionListener(ActionListener actionListener) {
        this.mListener = actionListener;
        return this;
    }

    public interface ActionListener {
        void onDisagreeClick();

        void onAgreeClick();
    }

}
