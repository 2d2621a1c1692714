/*
 * An image view that plays a looping fire frame animation and follows the finger after a long
 * press. The host must pass touch events to dispatchEvent. A down event records the position and
 * time. The first move more than 500 ms after the down centres the view on the press point,
 * vibrates and starts the animation. Later moves drag the view by the finger's delta and notify
 * the listener. Up or cancel stops the animation. The animation listener shows the view while it
 * runs and sets it GONE when it stops. After the first move, normal layout passes are ignored, so
 * the dragged position is kept.
 */
package com.velrito.maroon.monkey.ui.widget;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.utils.FrameAnimManager;

public class WildFireView extends AppCompatImageView {
    private static final String TAG = "WildFireView";

    // 手势事件监听器
    private ActionListener listener;

    // 用于控制控件移动
    private int lastX;
    private int lastY;

    // 标志是否控制按下事件
    private long timeDown;
    /**
     * Reset on every down and set true on the first move past the 500 ms threshold; it separates
     * the first long-press move (place, vibrate, start) from later moves (drag).
     */
    private boolean isLongPress;
    /**
     * Set on the first ACTION_MOVE and never cleared in this class; once true, layout() ignores
     * the parent's layout requests.
     */
    private boolean mAlreadyMoved;

    // 屏幕宽高
    private int mScreenWidth;
    /**
     * Read once at construction and used as the bounds for clamping in initFire and moveFire.
     */
    private int mScreenHeight;

    // 播放火焰动画
    private FrameAnimManager.FramesSequenceAnimation fireAnim;

    public WildFireView(Context context) {
        super(context);
        init(context);
    }

    public WildFireView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WildFireView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 获取屏幕的宽和高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        int left = getLeft();
        int right = getRight();
        int top = getTop();
        int bottom = getBottom();

        // 配置动画
        fireAnim = FrameAnimManager.getInstance(R.array.fire, 7)
                .createAnim(this);
        // With repeat on, the fire loops until cancel() stops it.
        fireAnim.setRepeat(true);
        // Visibility follows the animation, so the view is shown only while the fire plays and is
        // GONE again after stop.
        fireAnim.setAnimationListener(new FrameAnimManager.AnimationListener() {
            @Override
            public void onStart() {
                setVisibility(VISIBLE);
            }

            @Override
            public void onStop() {
                setVisibility(GONE);
            }
        });
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // Skipping super.layout after the view has moved stops a parent relayout from snapping it
        // back to its laid-out position; moveLayout calls super directly to get past this check.
        if (!mAlreadyMoved) {
            super.layout(l, t, r, b);
        }
    }

    /**
     * 强制移动Layout
     */
    private void moveLayout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
    }

    /**
     * 处理手势事件
     */
    public void dispatchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) ev.getRawX();
                lastY = (int) ev.getRawY();
                timeDown = System.currentTimeMillis();
                isLongPress = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mAlreadyMoved) {
                    mAlreadyMoved = true;
                }
                // Measured from the ACTION_DOWN time, so moves within the first 500 ms only set
                // mAlreadyMoved.
                if (System.currentTimeMillis() - timeDown > 500) {
                    if (!isLongPress) {
                        // vibrate() runs while isLongPress is still false, which it checks itself;
                        // the flag is set afterwards.
                        initFire(ev);
                        vibrate();
                        start();
                    } else {
                        moveFire(ev);
                        if (listener != null) {
                            listener.onFireMove();
                        }
                    }
                    isLongPress = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Stopping fires onStop, which hides the view.
                cancel();
                break;
        }
    }

    public void start() {
        fireAnim.start();
    }

    public void cancel() {
        fireAnim.stop();
    }

    /**
     * 初始化控件位置
     */
    private void initFire(MotionEvent ev) {
        // A zero coordinate is treated as unset, and the current raw position is used instead.
        if (lastX == 0) {
            lastX = (int) ev.getRawX();
        }
        if (lastY == 0) {
            lastY = (int) ev.getRawY();
        }
        // Centres the view on the press point; for example, with width 100 and x 300, left is 250
        // and right is 350.
        int left = lastX - getWidth() / 2;
        int top = lastY - getHeight() / 2;
        int right = lastX + getWidth() / 2;
        int bottom = lastY + getHeight() / 2;

        // Each clamp lets at most half the view cross a screen edge and keeps the width unchanged;
        // for example, with width 100 the left edge stops at -50.
        if (left < -getWidth() / 2) {
            left = -getWidth() / 2;
            right = left + getWidth();
        }
        if (top < -getHeight() / 2) {
            top = -getHeight() / 2;
            bottom = top + getHeight();
        }
        if (right > mScreenWidth + getWidth() / 2) {
            right = mScreenWidth + getWidth() / 2;
            left = right - getWidth();
        }
        if (bottom > mScreenHeight + getHeight() / 2) {
            bottom = mScreenHeight + getHeight() / 2;
            top = bottom - getHeight();
        }
        moveLayout(left, top, right, bottom);
    }
    
    /**
     * 移动火焰
     */
    private void moveFire(MotionEvent ev) {
        int curX = (int) ev.getRawX();
        int curY = (int) ev.getRawY();
        // On the first drag after initFire, lastX/lastY still hold the down point, so the first
        // delta covers all movement since the press.
        int dX = curX - lastX;
        int dY = curY - lastY;
        int left = getLeft() + dX;
        int right = getRight() + dX;
        int top = getTop() + dY;
        int bottom = getBottom() + dY;
        if (left < -getWidth() / 2) {
            left = -getWidth() / 2;
            right = left + getWidth();
        }
        if (top < -getHeight() / 2) {
            top = -getHeight() / 2;
            bottom = top + getHeight();
        }
        if (right > mScreenWidth + getWidth() / 2) {
            right = mScreenWidth + getWidth() / 2;
            left = right - getWidth();
        }
        if (bottom > mScreenHeight + getHeight() / 2) {
            bottom = mScreenHeight + getHeight() / 2;
            top = bottom - getHeight();
        }
        moveLayout(left, top, right, bottom);
        // Stores the raw position even when the move was clamped, so the next delta starts from
        // the finger, not from the view.
        lastX = (int) ev.getRawX();
        lastY = (int) ev.getRawY();
    }

    /**
     * 震动
     */
    private void vibrate() {
        // Only the first long-press move vibrates, for 100 ms.
        if (!isLongPress) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(
                    Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100L);
        }
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Called on each drag move after the one that starts the fire.
     */
    public interface ActionListener {
        /**
         * Fire move
         */
        void onFireMove();
    }
}
