// Stand-in for the sign-in SDKs (one-key, WeChat, QQ), which can't be had here: each answers on the main thread with the local test identity.
package com.velrito.standin;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class SignIn {

    public interface Callback {
        void onResult(String value);
    }

    public interface QQCallback {
        void onComplete(String unionId, String accessToken, String expiresIn, String nickname, String avatarUrl);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SignIn() {
    }

    /** One-key: the operator's token for this phone, which the app's server turns into the phone number. */
    public static void oneKeyToken(Callback callback) {
        MAIN.post(() -> callback.onResult("onekey-" + UUID.randomUUID()));
    }

    /** WeChat: an authorisation code, which the WeChat API (the local server) turns into its test user. */
    public static void weChatCode(Callback callback) {
        MAIN.post(() -> callback.onResult(UUID.randomUUID().toString()));
    }

    /** QQ: the signed-in QQ test user, its token valid for 90 days. */
    public static void qqUser(QQCallback callback) {
        MAIN.post(() -> callback.onComplete("local-qq-unionid", UUID.randomUUID().toString(), "7776000",
                "本地QQ用户", "http://qzapp.example/upload/avatar/qq.png"));
    }
}
