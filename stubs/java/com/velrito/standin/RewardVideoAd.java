// Stand-in for the reward-video ad network, which can't be had here: it has no ad, so every load fails (answered on the main thread).
package com.velrito.standin;

import android.os.Handler;
import android.os.Looper;

public final class RewardVideoAd {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RewardVideoAd() {
    }

    public static void load(Runnable onNoAd) {
        MAIN.post(onNoAd);
    }
}
