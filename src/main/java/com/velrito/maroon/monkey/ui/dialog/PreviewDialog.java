/*
 * Previews a Skin with its cover, name, like count and meaning. The main button takes one of three
 * states: in use and disabled, free after a five-star rating on the first skin change, or free
 * after watching a video. Clicks are reported to an ActionListener as one of the ACTION_TYPE
 * constants. Share leaves the dialog open, while the main button, close and back all dismiss it.
 * skin must be set through a constructor before initData runs, since it is read without a null
 * check.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.bean.Skin;
import com.velrito.maroon.monkey.preference.AppPreference;
import com.velrito.maroon.monkey.utils.CommonUtils;
import com.velrito.maroon.monkey.utils.GlideUtils;

import skin.support.utils.SkinPreference;

public class PreviewDialog extends BaseDialog implements View.OnClickListener {

    //观看视频
    public static final int ACTION_TYPE_WATCH_VIDEO = 1;
    //5星好评
    public static final int ACTION_TYPE_MARK_5_STARS = 2;
    //分享
    public static final int ACTION_TYPE_SHARE = 3;

    private ImageView ivImage;
    private TextView tvName;
    private TextView tvCount;
    private TextView tvMeaning;
    private TextView btnOk;
    private View btnShare;
    private ImageView btnClose;

    /**
     * Must be non-null by initData; only the constructors taking a Skin set it.
     */
    private Skin skin;
    private ActionListener listener;

    public PreviewDialog(Context context) {
        super(context);
    }

    public PreviewDialog(@NonNull Context context, Skin skin) {
        super(context, R.style.Dialog);
        this.skin = skin;
    }

    public PreviewDialog(@NonNull Context context, Skin skin, ActionListener l) {
        super(context, R.style.Dialog);
        this.skin = skin;
        this.listener = l;
    }

    protected PreviewDialog(@NonNull Context context, Skin skin, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.skin = skin;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_preview;
    }

    @Override
    protected void initView() {
        ivImage = findViewById(R.id.iv_image);
        tvName = findViewById(R.id.tv_name);
        tvCount = findViewById(R.id.tv_count);
        tvMeaning = findViewById(R.id.tv_meaning);
        btnOk = findViewById(R.id.btn_ok);
        btnShare = findViewById(R.id.btn_share);
        btnClose = findViewById(R.id.btn_close);
    }

    @Override
    protected void initData() {
        GlideUtils.showImageCenterCrop(getContext(), ivImage, R.drawable.shape_bg_firecracker_item, skin.getCover_url());
        tvName.setText(skin.getName());
        // The shown count adds like_adjust to like_count before formatting, e.g. 120 and 30 are
        // passed to getCountStr as 150.
        tvCount.setText(CommonUtils.getCountStr(skin.getLike_count() + skin.getLike_adjust()));
        tvMeaning.setText(String.format(getContext().getString(R.string.text_format_skin_symbolize), skin.getSymbolize()));
        // A skin counts as in use when the saved skin name is its id plus .zip, e.g. id 7 matches
        // 7.zip. The button is then disabled, so its click never fires.
        if (SkinPreference.getInstance().getSkinName().equals(skin.getId() + ".zip")) {
            btnOk.setEnabled(false);
            btnOk.setText(R.string.text_now_in_use);
            btnOk.setBackgroundResource(R.drawable.ic_action_button_yellow);
        } else {
            btnOk.setEnabled(true);
            if (AppPreference.getInstance().isFirstChangeSkin()) {
                btnOk.setText(R.string.text_free_after_mark_5_stars);
                btnOk.setBackgroundResource(R.drawable.ic_action_button_red);
            } else {
                btnOk.setText(R.string.text_free_use);
                btnOk.setBackgroundResource(R.drawable.ic_action_button_free_after_watch_video);
            }
        }
    }

    @Override
    protected void initListener() {
        btnOk.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        // Back is consumed and dismisses the dialog; every other key returns false so the default
        // handling still runs.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_ok) {
            dismiss();
            if (listener != null) {
                // The first-change flag is read again at click time, so the reported action
                // follows the current preference. It matches the button text unless the preference
                // changed while the dialog was open.
                if (AppPreference.getInstance().isFirstChangeSkin()) {
                    //首次换肤，返回5星好评
                    listener.onClick(this, ACTION_TYPE_MARK_5_STARS);
                } else {
                    //否则返回观看视频
                    listener.onClick(this, ACTION_TYPE_WATCH_VIDEO);
                }
            }
        } else if (viewId == R.id.btn_share) {
            // Share does not dismiss, so the listener receives a dialog that is still showing.
            if (listener != null) {
                listener.onClick(this, ACTION_TYPE_SHARE);
            }
        } else {
            // Reached by btn_close and by any other view routed to this listener.
            dismiss();
        }
    }

    public interface ActionListener {
        void onClick(Dialog dialog, int type);
    }
}
