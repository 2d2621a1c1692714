/*
 * Adapts an RxJava2 Observer into two hooks for subclasses. Each emitted item goes to onSuccess,
 * and any error becomes one user-facing text passed to onFailure. Errors are sorted by exception
 * type, and for HTTP error responses the server's JSON error body can supply the text instead.
 */
package com.velrito.maroon.monkey.net;

import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.velrito.maroon.monkey.MyApplication;
import com.velrito.maroon.monkey.bean.ErrorMsg;
import com.velrito.maroon.monkey.bean.login.LoginException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

public abstract class BaseObserver<T> implements Observer<T> {
    private static final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Generic fallback text, kept when the exception matches none of the checks below; the
        // first matching check wins.
        String message = "请求未能成功，请稍后重试！";
        if (e instanceof SocketTimeoutException) {
            message = "请求超时，请稍后重试！";
        } else if (e instanceof ConnectException) {
            message = "连接失败，请稍后重试！";
        } else if (e instanceof LoginException) {
            message = "登录失败";
        } else if (e instanceof HttpException) {
            try {
                // string() reads the error body once, and any reading or JSON parsing problem
                // falls into the catch below, which leaves the fallback text in place.
                ResponseBody errorBody = ((HttpException) e).response().errorBody();
                if (errorBody != null) {
                    ErrorMsg errorMsg = MyApplication.getInstance().getGson().fromJson(errorBody.string(), ErrorMsg.class);
                    // Only a non-empty server message replaces the fallback, so a body such as an
                    // empty JSON object keeps the generic text.
                    if (errorMsg != null && !TextUtils.isEmpty(errorMsg.getMessage())) {
                        message = errorMsg.getMessage();
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        // An empty or missing server message keeps the fallback text, so every error reaches
        // onFailure.
        if (!TextUtils.isEmpty(message)) {
            onFailure(message);
        }
        Log.e(TAG, "error:" + e.toString());
    }

    @Override
    public void onComplete() {
        Log.d(TAG, "onComplete");
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(String message);
}
