/*
 * Shows a login choice dialog whose buttons report back through an ActionListener given to the
 * two-argument constructor or to setActionListener. Clicks on the two social buttons go straight
 * to the listener. The one-key button starts SignIn.oneKeyToken behind a LoadingDialog and
 * forwards only a non-empty token. Any click, close included, dismisses this dialog before acting,
 * so the loading dialog is shown on its own. initView has to run before initListener, which
 * dereferences the views it finds.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrito.maroon.monkey.R;
import com.velrito.standin.SignIn;

public class LoginDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = LoginDialog.class.getSimpleName();
    private Context context;
    private ImageView btnWechat;
    private ImageView btnQQ;
    private ImageView btnClose;
    private TextView btnOneKeyLogin;
    /**
     * Stays null unless set by the two-argument constructor or setActionListener; every callback
     * site checks it, so with no listener a click only dismisses.
     */
    private LoginDialog.ActionListener mListener;
    /**
     * Built on the first showLoadingDialog call and reused afterwards, so hideLoadingDialog does
     * nothing before that.
     */
    private LoadingDialog mLoadingDialog;

    public LoginDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoginDialog(Context context, ActionListener listener) {
        super(context);
        this.context = context;
        mListener = listener;
    }

    public LoginDialog(Context context, boolean hasPadding) {
        super(context, hasPadding);
        this.context = context;
    }

    public LoginDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public LoginDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_login;
    }

    @Override
    protected void initView() {
        btnWechat = findViewById(R.id.btn_wechat);
        btnQQ = findViewById(R.id.btn_qq);
        btnOneKeyLogin = findViewById(R.id.btn_one_key_login);
        btnClose = findViewById(R.id.btn_close);
    }

    @Override
    protected void initData() {
        sdkInit();
    }

    @Override
    protected void initListener() {
        btnWechat.setOnClickListener(this);
        btnQQ.setOnClickListener(this);
        btnOneKeyLogin.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    /**
     * 一键登录
     */
    private void oneKeyLogin() {
        getLoginToken(5000);
    }

    public void sdkInit() {

    }

    /**
     * Shows the loading dialog until the one-key sign-in (a stand-in) hands over its token; the
     * timeout argument is not used by this body.
     */
    public void getLoginToken(int timeout) {
        // The loading dialog is hidden inside the callback before the token is checked, so it
        // closes even when the token is empty and nothing else happens.
        showLoadingDialog("正在唤起授权页");
        SignIn.oneKeyToken(token -> {
            hideLoadingDialog();
            getResultWithToken(token);
        });
    }

    public void getResultWithToken(final String token) {
        // A null or empty token (TextUtils.isEmpty covers both) is dropped silently, as is any
        // token when no listener is set.
        if (mListener != null && !TextUtils.isEmpty(token)) {
            mListener.onOneKeyLoginClick(token);
        }
    }

    public void showLoadingDialog(String hint) {
        // The hint is applied only when the dialog is first built; later calls reuse the existing
        // one with its original text.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext(), hint, false);
        }
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means btn_close needs no branch of its own: it falls through every
        // check below and only closes.
        dismiss();
        int viewId = v.getId();
        if (viewId == R.id.btn_wechat) {
            if (mListener != null) {
                mListener.onWechatClick();
            }
        } else if (viewId == R.id.btn_qq) {
            if (mListener != null) {
                mListener.onQQClick();
            }
        } else if (viewId == R.id.btn_one_key_login) {
            oneKeyLogin();
        }
    }

    public LoginDialog setActionListener(ActionListener listener) {
        mListener = listener;
        return this;
    }

    public interface ActionListener {
        void onWechatClick();

        void onQQClick();

        void onOneKeyLoginClick(String data);
    }
}
