/*
 * Sets offsets for items in a vertical list by adapter position. With includeEdge, every item gets
 * left and right spacing, and the top and bottom flags decide where vertical spacing goes. Without
 * it, spacing goes only above each item after the first.
 */
package com.velrito.maroon.monkey.ui.widget.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The no-argument constructor keeps spacing 1 with all flags false, which gives a 1-unit gap
     * above every item except the first.
     */
    private int spacing = 1;
    private boolean includeEdge;
    private boolean includeTopEdge;
    private boolean includeBottomEdge;

    public LinearItemDecoration() {
    }

    public LinearItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        // The two-argument form turns on both top and bottom spacing.
        this.includeTopEdge = true;
        this.includeBottomEdge = true;
    }

    public LinearItemDecoration(int spacing, boolean includeEdge, boolean includeTopEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.includeTopEdge = includeTopEdge;
        this.includeBottomEdge = true;
    }

    public LinearItemDecoration(int spacing,
                                boolean includeEdge,
                                boolean includeTopEdge,
                                boolean includeBottomEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.includeTopEdge = includeTopEdge;
        this.includeBottomEdge = includeBottomEdge;
    }


    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        if (includeEdge) {
            // The first item gets spacing on all sides; the others get it on the bottom only, so
            // each gap between items is one spacing, not two.
            if (includeTopEdge && includeBottomEdge) {
                if (position == 0) {
                    outRect.set(spacing, spacing, spacing, spacing);
                } else {
                    outRect.set(spacing, 0, spacing, spacing);
                }
            } else if (!includeTopEdge && !includeBottomEdge) {
                // Only side spacing; items touch each other vertically.
                outRect.set(spacing, 0, spacing, 0);
            } else if (includeTopEdge) {
                // Every item, including the first, gets top spacing and no bottom, so the last
                // item has no gap below it.
                outRect.set(spacing, spacing, spacing, 0);
            } else {
                // Every item gets bottom spacing and no top, so the first item has no gap above
                // it.
                outRect.set(spacing, 0, spacing, spacing);
            }
        } else {
            // The top and bottom flags are ignored here; only the gaps between items get spacing.
            if (position == 0) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, spacing, 0, 0);
            }
        }
    }
}
