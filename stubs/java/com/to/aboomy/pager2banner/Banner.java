// Stand-in for Pager2Banner (com.to.aboomy.pager2banner, not served on Maven Central): a ViewPager2 that loops over its adapter's pages and, while auto-play is on, turns them by itself once it has pages and is attached.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends RelativeLayout {
    /**
     * Fixed turn period in milliseconds. The library's Banner lets setAutoTurningTime change it.
     */
    private static final long INTERVAL = 2500L;

    private final ViewPager2 pager;
    private final LoopAdapter loop = new LoopAdapter();
    private RecyclerView.Adapter inner;
    private boolean autoPlay = true;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && realCount() > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                postDelayed(this, INTERVAL);
            }
        }
    };
    private final RecyclerView.AdapterDataObserver innerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            int current = getCurrentPager();
            loop.notifyDataSetChanged();
            showReal(current);
            startTurning();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setAdapter(loop);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // At rest on one of the two copies at the ends, jump to the page it copies.
                int n = realCount();
                if (state == ViewPager2.SCROLL_STATE_IDLE && n > 1) {
                    int p = pager.getCurrentItem();
                    if (p == 0) {
                        pager.setCurrentItem(n, false);
                    } else if (p == n + 1) {
                        pager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public RecyclerView.Adapter getAdapter() {
        return inner;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (inner != null) {
            inner.unregisterAdapterDataObserver(innerObserver);
        }
        inner = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(innerObserver);
        }
        loop.notifyDataSetChanged();
        showReal(0);
        startTurning();
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            stopTurning();
        }
    }

    public void setOrientation(int orientation) {
        pager.setOrientation(orientation);
    }

    /** Index of the page shown, in the adapter's own positions. */
    public int getCurrentPager() {
        return toReal(pager.getCurrentItem());
    }

    public void startTurning() {
        stopTurning();
        if (autoPlay && realCount() > 1) {
            postDelayed(turn, INTERVAL);
        }
    }

    public void stopTurning() {
        removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    private int realCount() {
        return inner == null ? 0 : inner.getItemCount();
    }

    private int toReal(int position) {
        int n = realCount();
        return n <= 1 ? 0 : (position - 1 + n) % n;
    }

    private void showReal(int real) {
        int n = realCount();
        if (n > 1) {
            pager.setCurrentItem(Math.max(0, Math.min(real, n - 1)) + 1, false);
        }
    }

    /** The adapter's pages with a copy of the last before the first and of the first after the last. */
    private class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            int n = realCount();
            return n > 1 ? n + 2 : n;
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(toReal(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, toReal(position));
        }
    }
}
