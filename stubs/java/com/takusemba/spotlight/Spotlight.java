// Stand-in for Spotlight (com.takusemba.spotlight, not served on Maven Central): dims the window, cuts each target's shape out of the dimming and shows its overlay, one target at a time.
package com.takusemba.spotlight;

import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.List;

public class Spotlight {
    private static final int IDLE = 0, SHOWING = 1, DONE = 2;

    private final ViewGroup container;
    private final List<Target> targets;
    private final long duration;
    private final TimeInterpolator interpolator;
    @Nullable private final OnSpotlightListener listener;
    private final SpotlightView view;
    private int state = IDLE;
    private int index = -1;

    private Spotlight(Builder b) {
        container = (ViewGroup) b.activity.getWindow().getDecorView();
        targets = b.targets;
        duration = b.duration;
        interpolator = b.interpolator;
        listener = b.listener;
        view = new SpotlightView(b.activity, b.backgroundColor);
    }

    /** Shows the first target; does nothing when there are none or it has already run. */
    public void start() {
        if (state != IDLE || targets.isEmpty()) {
            return;
        }
        state = SHOWING;
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onStarted();
        }
        view.setAlpha(0f);
        animate(v -> view.setAlpha(v), null);
        show(0);
    }

    /** Moves to the next target, or finishes after the last one. */
    public void next() {
        if (state != SHOWING) {
            return;
        }
        if (index + 1 < targets.size()) {
            show(index + 1);
        } else {
            finish();
        }
    }

    /** Fades the overlay out, removes it and reports the end. Does nothing unless showing. */
    public void finish() {
        if (state != SHOWING) {
            return;
        }
        state = DONE;
        animate(v -> view.setAlpha(1f - v), () -> {
            container.removeView(view);
            if (listener != null) {
                listener.onEnded();
            }
        });
    }

    private void show(int i) {
        index = i;
        Target target = targets.get(i);
        view.removeAllViews();
        if (target.overlay != null) {
            if (target.overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) target.overlay.getParent()).removeView(target.overlay);
            }
            view.addView(target.overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.target = target;
        // Here the hole grows over the Spotlight's own duration and interpolator. In Spotlight
        // each shape carries its own duration and interpolator for this.
        animate(v -> {
            view.scale = v;
            view.invalidate();
        }, null);
    }

    private interface Step {
        void set(float value);
    }

    private void animate(Step step, @Nullable Runnable end) {
        if (duration <= 0) {
            step.set(1f);
            if (end != null) end.run();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> step.set((float) a.getAnimatedValue()));
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }

    /** Full-window layer: the dimming with the current target's hole, then the overlay. */
    private static class SpotlightView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        Target target;
        float scale;

        SpotlightView(Context context, int color) {
            super(context);
            paint.setColor(color);
            // Taps outside the overlay's own controls stop here, not on the screen beneath.
            setClickable(true);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (target != null) {
                target.shape.addTo(path, target.anchor, scale);
            }
            canvas.drawPath(path, paint);
            super.dispatchDraw(canvas);
        }
    }

    public static class Builder {
        private final Activity activity;
        private List<Target> targets = java.util.Collections.emptyList();
        private int backgroundColor = 0xB3000000;
        private long duration = 1000L;
        private TimeInterpolator interpolator = new DecelerateInterpolator(2f);
        private OnSpotlightListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The list is kept, not copied: targets added to it before start() are shown too. */
        public Builder setTargets(List<Target> targets) {
            this.targets = targets;
            return this;
        }

        public Builder setBackgroundColorRes(@ColorRes int colorRes) {
            backgroundColor = ContextCompat.getColor(activity, colorRes);
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setAnimation(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setOnSpotlightListener(OnSpotlightListener listener) {
            this.listener = listener;
            return this;
        }

        public Spotlight build() {
            return new Spotlight(this);
        }
    }
}
