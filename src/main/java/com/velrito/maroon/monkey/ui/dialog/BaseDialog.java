/*
 * Template base for the app's dialogs: onCreate inflates the subclass layout, blocks dismissal by
 * outside touches, fixes the window size and then runs the subclass's initView, initData and
 * initListener hooks in that order. Subclasses find views in initView, fill them in initData and
 * attach handlers in initListener, so later hooks may rely on fields set by earlier ones.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.velrito.maroon.monkey.R;

public abstract class BaseDialog extends Dialog {

    /**
     * Only the (Context, boolean) constructor can turn this off; all other constructors leave the
     * 20dp side padding on.
     */
    private boolean hasPadding = true;

    protected BaseDialog(Context context) {
        super(context, R.style.Dialog);
    }

    protected BaseDialog(Context context, boolean hasPadding) {
        super(context, R.style.Dialog);
        this.hasPadding = hasPadding;
    }

    protected BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        setCanceledOnTouchOutside(false);

        // With padding on, the full-width window keeps 20dp clear on its left and right edges.
        if (hasPadding) {
            int padding = SizeUtils.dp2px(20);
            getWindow().getDecorView().setPadding(padding, 0, padding, 0);
        }

        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(attrs);

        initView();
        initData();
        initListener();
    }

    /**
     * 获取布局资源
     */
    protected abstract int getLayoutResID();

    /**
     * 初始化UI
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化监听
     */
    protected abstract void initListener();
}
