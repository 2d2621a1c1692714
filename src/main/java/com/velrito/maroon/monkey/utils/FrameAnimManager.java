/*
 * Frame animation for an ImageView. A manager holds an array resource id and a frame rate, and
 * createAnim reads the array's drawable ids into a FramesSequenceAnimation. That animation posts
 * one Runnable on the main looper. The Runnable shows the next frame and re-posts itself every
 * 1000/fps ms. It ends when the frames run out without repeat, when stop is called, or when the
 * view is gone.
 */
package com.velrito.maroon.monkey.utils;

import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.ArrayRes;

import java.lang.ref.WeakReference;

/**
 * 帧动画：从 drawable 数组资源逐帧切换 ImageView 的图片。
 */
public class FrameAnimManager {
    private final int framesRes;
    private final int fps;

    private FrameAnimManager(int framesRes, int fps) {
        this.framesRes = framesRes;
        this.fps = fps;
    }

    public static FrameAnimManager getInstance(@ArrayRes int framesRes, int fps) {
        // Each call returns a new manager; nothing is cached.
        return new FrameAnimManager(framesRes, fps);
    }

    public FramesSequenceAnimation createAnim(ImageView imageView) {
        TypedArray array = imageView.getResources().obtainTypedArray(framesRes);
        int[] frames = new int[array.length()];
        for (int i = 0; i < frames.length; i++) {
            // Entries that are not resources come back as 0.
            frames[i] = array.getResourceId(i, 0);
        }
        // The TypedArray is recycled once the ids are copied out, and it is not read again.
        array.recycle();
        // The delay is in whole milliseconds: fps 12 gives 1000 / 12 = 83 ms. An fps of 0 or below
        // counts as 1, giving 1000 ms and avoiding division by zero.
        return new FramesSequenceAnimation(imageView, frames, 1000 / Math.max(fps, 1));
    }

    public interface AnimationListener {
        void onStart();

        void onStop();
    }

    public static class FramesSequenceAnimation {
        /**
         * Frames are posted to the main looper, where ImageView changes have to happen.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Only a weak reference is kept, so a pending frame does not keep a discarded view alive.
         * Once the reference is cleared, the next frame just marks the animation stopped, without
         * calling onStop.
         */
        private final WeakReference<ImageView> imageViewRef;
        private final int[] frames;
        private final int delayMillis;
        private boolean repeat;
        private boolean running;
        private int index;
        private AnimationListener listener;

        private final Runnable nextFrame = new Runnable() {
            @Override
            public void run() {
                ImageView imageView = imageViewRef.get();
                if (!running || imageView == null) {
                    running = false;
                    return;
                }
                // After the last frame, an animation without repeat finishes on this tick, one
                // delay after that frame was shown. With repeat, it wraps to frame 0. For example,
                // 3 frames show 0, 1, 2 and then finish.
                if (index >= frames.length) {
                    if (!repeat) {
                        finish();
                        return;
                    }
                    index = 0;
                }
                imageView.setImageResource(frames[index++]);
                handler.postDelayed(this, delayMillis);
            }
        };

        FramesSequenceAnimation(ImageView imageView, int[] frames, int delayMillis) {
            this.imageViewRef = new WeakReference<>(imageView);
            this.frames = frames;
            this.delayMillis = delayMillis;
        }

        public boolean getRepeat() {
            return repeat;
        }

        public void setRepeat(boolean repeat) {
            this.repeat = repeat;
        }

        public void setAnimationListener(AnimationListener listener) {
            this.listener = listener;
        }

        /**
         * Starts from the first frame; a running animation is left as it is.
         */
        public void start() {
            // An empty frame array never starts, so onStart is not called for it.
            if (running || frames.length == 0) {
                return;
            }
            running = true;
            index = 0;
            if (listener != null) {
                listener.onStart();
            }
            // Posting rather than running inline shows the first frame on the next pass of the
            // main loop.
            handler.post(nextFrame);
        }

        /**
         * onStop is told only when the animation was running.
         */
        public void stop() {
            if (running) {
                finish();
            }
        }

        private void finish() {
            running = false;
            // Removing the callback drops a frame that is already posted, so stopping takes effect
            // at once, even between frames.
            handler.removeCallbacks(nextFrame);
            if (listener != null) {
                listener.onStop();
            }
        }
    }
}
