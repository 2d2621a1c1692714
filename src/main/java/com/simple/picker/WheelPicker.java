/*
 * All motion is a change to offset. Drags set it directly, while taps, flings, animated selection
 * and settling run the Scroller through animator, which copies its position each frame and calls
 * settle once it stops. settle snaps to the nearest item, folds offset back onto the first lap,
 * and only then updates currentItemPosition and reports it. positionAt and clampOffset read the
 * same offset, wrapping when cyclic and clamping otherwise.
 */
package com.simple.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll wheel over a list (its items shown by toString(); android:entries may give the list in
 * XML). Dragging or flinging moves it, a tap on an item above or below the middle scrolls there,
 * and it always comes to rest on one item: the current item, reported to the listener when a scroll
 * rests on a new one. setSelectedItemPosition(position) jumps there without reporting.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 7;
    private static final int COLOR_CURRENT = 0xFF333333;
    private static final int COLOR_OTHER = 0xFF9A9A9A;
    private static final int COLOR_LINE = 0xFFE3D3B4;

    private List data = new ArrayList();
    private boolean cyclic;
    private int currentItemPosition;
    private OnItemSelectedListener listener;

    /** Scroll offset in px: item i is in the middle at offset i * itemHeight. */
    private int offset;
    private final int itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;

    /**
     * When the scroll is done it hands over to settle, which may start a second short scroll and
     * post this again.
     */
    private final Runnable animator = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else {
                settle();
            }
        }
    };

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        // A row is 2.2 times the text size: 18sp at density 2 gives 36 px text and 79 px rows.
        itemHeight = (int) (textSize * 2.2f);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            CharSequence[] entries = a.getTextArray(0);
            a.recycle();
            if (entries != null) {
                List<String> items = new ArrayList<>();
                for (CharSequence entry : entries) items.add(entry.toString());
                data = items;
            }
        }
    }

    public List getData() {
        return data;
    }

    /** Shows the list; the current position stays, moved back onto the list if it is now shorter. */
    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        // Stopping the scroller makes a pending animator frame go straight to settle instead of
        // moving the offset set below.
        scroller.forceFinished(true);
        // An empty list gives min(position, -1) = -1 and then 0.
        currentItemPosition = Math.max(0, Math.min(currentItemPosition, this.data.size() - 1));
        offset = currentItemPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // Puts offset back on the first lap, so a cyclic wheel switched off is inside the clamped
        // range again.
        offset = currentItemPosition * itemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, false);
    }

    /** Jumps to the item, or scrolls there when animated (and then reports it like a user scroll). */
    public void setSelectedItemPosition(int position, boolean animated) {
        if (data.isEmpty()) return;
        position = Math.max(0, Math.min(position, data.size() - 1));
        scroller.forceFinished(true);
        if (animated) {
            // Measured from the current offset, so a cyclic wheel stays on its lap: with 12 items
            // and itemHeight 100, offset 1300 shows item 1, and position 5 targets 1700.
            int target = offset + (position - positionAt(offset)) * itemHeight;
            scroller.startScroll(0, offset, 0, target - offset, 300);
            postOnAnimation(animator);
        } else {
            // The position is set here directly, so nothing is reported now or by a later settle.
            currentItemPosition = position;
            offset = position * itemHeight;
            invalidate();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The list index in the middle at that offset. */
    private int positionAt(int offset) {
        int size = data.size();
        if (size == 0) return 0;
        int index = Math.round(offset / (float) itemHeight);
        // The double modulo keeps negative offsets valid: with 12 items, index -1 gives 11.
        return cyclic ? ((index % size) + size) % size : Math.max(0, Math.min(index, size - 1));
    }

    private int clampOffset(int value) {
        return cyclic ? value : Math.max(0, Math.min(value, (data.size() - 1) * itemHeight));
    }

    /** Rests on the nearest item and tells the listener when it is a new one. */
    private void settle() {
        if (data.isEmpty()) return;
        // With itemHeight 100, offset 260 starts a 40 px scroll to 300, and the settle that
        // follows on arrival reports item 3.
        int aligned = clampOffset(Math.round(offset / (float) itemHeight) * itemHeight);
        if (aligned != offset) {
            scroller.startScroll(0, offset, 0, aligned - offset, 150);
            postOnAnimation(animator);
            return;
        }
        int position = positionAt(offset);
        // A cyclic offset may be whole laps away; folding it back keeps it from growing with each
        // spin and draws the same.
        offset = position * itemHeight;
        invalidate();
        // Only a change of position is reported, so a scroll back to the same item is silent.
        if (position != currentItemPosition) {
            currentItemPosition = position;
            if (listener != null) listener.onItemSelected(this, data.get(position), position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return super.onTouchEvent(event);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any scroll or pending frame, and the parent is kept from
                // intercepting, so vertical drags inside a scrolling container stay with the
                // wheel.
                scroller.forceFinished(true);
                removeCallbacks(animator);
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement becomes a drag only past the touch slop, so small jitters still end as
                // taps.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    // Moving the finger up raises offset, bringing later items to the middle.
                    offset = clampOffset(offset + (int) (lastY - event.getY()));
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    // A tap 1.6 items below the centre rounds to 2 steps forward; a tap on the
                    // middle rounds to 0 and just settles.
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    scroller.startScroll(0, offset, 0, clampOffset(offset + steps * itemHeight) - offset, 200);
                    postOnAnimation(animator);
                } else {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFling) {
                        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = cyclic ? Integer.MAX_VALUE / 2 : (data.size() - 1) * itemHeight;
                        // Velocity is negated because offset grows as the finger moves up; in
                        // cyclic mode the bounds lie far apart.
                        scroller.fling(0, offset, 0, -velocity, 0, 0, min, max);
                        // The end point is moved onto an item boundary, so the fling rests aligned
                        // and settle only has to report.
                        scroller.setFinalY(clampOffset(Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight));
                        postOnAnimation(animator);
                    } else {
                        settle();
                    }
                }
                // The tracker is released on every up and cancel and obtained again on the next
                // event.
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width fits at least four zeros, plus half a row of margin.
        float widest = textPaint.measureText("0000");
        for (Object item : data) widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        int width = (int) widest + getPaddingLeft() + getPaddingRight() + itemHeight / 2;
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int size = data.size();
        if (size == 0) return;
        int middle = Math.round(offset / (float) itemHeight);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the glyphs on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        // One extra item beyond each side is drawn so items sliding in at the edges show during
        // scrolls.
        for (int i = middle - VISIBLE_ITEMS / 2 - 1; i <= middle + VISIBLE_ITEMS / 2 + 1; i++) {
            if (!cyclic && (i < 0 || i >= size)) continue;
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? COLOR_CURRENT : COLOR_OTHER);
            // Set after setColor, which would replace the alpha; it falls with distance to at
            // least 0.2, so 3 items away gives 255 × (1 - 3 / 4.5), about 85.
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / (VISIBLE_ITEMS / 2f + 1))));
            canvas.drawText(String.valueOf(data.get(((i % size) + size) % size)), centerX, y + baselineShift, textPaint);
        }
    }
}
