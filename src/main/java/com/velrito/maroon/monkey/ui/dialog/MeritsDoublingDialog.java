/*
 * Shows a merits-doubling offer whose texts depend on the reward stage of a MeritsDoubling passed
 * to the constructor. It reports whether the user chose to watch a video or to close. Reward 0
 * builds the threefold offer and reward 1 the tenfold one. Both buttons dismiss the dialog before
 * calling the listener.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.bean.MeritsDoubling;

public class MeritsDoublingDialog extends BaseDialog implements View.OnClickListener {

    private ActionListener mListener;
    /**
     * May be null with the one-argument and theme constructors, in which case initData leaves
     * every text as the layout defines it.
     */
    private MeritsDoubling meritsDoubling;
    private TextView tvSubTitle;
    private TextView tvTime;
    private TextView tvMerits;
    private TextView btnOk;
    private ImageView btnClose;

    public MeritsDoublingDialog(@NonNull Context context) {
        super(context);
    }

    public MeritsDoublingDialog(Context context, MeritsDoubling data) {
        super(context);
        meritsDoubling = data;
    }

    public MeritsDoublingDialog(Context context, MeritsDoubling data, ActionListener l) {
        super(context);
        meritsDoubling = data;
        mListener = l;
    }

    public MeritsDoublingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_merits_doubling;
    }

    @Override
    protected void initView() {
        tvSubTitle = findViewById(R.id.tv_sub_title);
        tvTime = findViewById(R.id.tv_oblation_time);
        tvMerits = findViewById(R.id.tv_oblation_merits);
        btnOk = findViewById(R.id.btn_ok);
        btnClose = findViewById(R.id.btn_close);
    }

    @Override
    protected void initData() {
        if (meritsDoubling != null) {
            // Only stages 0 and 1 are handled; any other reward value changes no text. For stage 0
            // both the time and plus templates are filled with 3, and stage 1 fills them with 10.
            switch (meritsDoubling.getReward()) {
                case 0:
                    tvSubTitle.setText("获得功德翻倍机会");
                    tvTime.setText(String.format(getContext().getString(R.string.text_format_oblation_time), 3));
                    tvMerits.setText(String.format(getContext().getString(R.string.text_format_plus), 3));
                    btnOk.setText("看视频翻3倍");
                    break;
                case 1:
                    tvSubTitle.setText("最后的翻倍机会");
                    tvTime.setText(String.format(getContext().getString(R.string.text_format_oblation_time), 10));
                    tvMerits.setText(String.format(getContext().getString(R.string.text_format_plus), 10));
                    btnOk.setText("再看一次翻10倍");
                    break;
            }
        }
    }

    @Override
    protected void initListener() {
        btnOk.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the listener call means the dialog closes even when no listener is
        // set.
        dismiss();
        int viewId = v.getId();
        if (viewId == R.id.btn_ok) {
            if (mListener != null) {
                mListener.onWatchVideo();
            }
        } else if (viewId == R.id.btn_close) {
            if (mListener != null) {
                mListener.onClose();
            }
        }
    }

    /**
     * Returns this so it can be chained after the constructor, e.g. new MeritsDoublingDialog(ctx,
     * data).setActionListener(l).
     */
    public MeritsDoublingDialog setActionListener(ActionListener listener) {
        mListener = listener;
        return this;
    }

    public interface ActionListener {
        /**
         * 去看视频
         */
        void onWatchVideo();

        /**
         * 不需要翻倍
         */
        void onClose();
    }
}
