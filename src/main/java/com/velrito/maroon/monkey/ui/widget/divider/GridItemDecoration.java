/*
 * Adds spacing between grid cells with a fixed column count; each cell's column is its adapter
 * position modulo spanCount, which assumes every item takes one span. With includeEdge, outer
 * edges get gutters and each cell's top and bottom depend on the extra flags. Without it, gaps go
 * only between cells.
 */
package com.velrito.maroon.monkey.ui.widget.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private boolean includeTopEdge;
    private boolean includeBottomEdge;

    public GridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        // The three-argument form applies includeEdge to the top and bottom too.
        this.includeTopEdge = includeEdge;
        this.includeBottomEdge = includeEdge;
    }
    
    public GridItemDecoration(int spanCount,
                              int spacing,
                              boolean includeEdge,
                              boolean includeTopEdge,
                              boolean includeBottomEdge) {
        this.spanCount = spanCount;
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
        int column = position % spanCount;

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: column 0 gets 30 left and 10 right, column
            // 1 gets 20 and 20, column 2 gets 10 and 30. Neighbouring gaps add up to 30, and both
            // outer edges get 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Top spacing goes only to the first row; bottom spacing goes to every cell, so it
            // also separates rows.
            if (includeTopEdge && position < spanCount) {
                outRect.top = spacing;
            }
            if (includeBottomEdge) {
                outRect.bottom = spacing;
            }
        } else {
            // Same example without edges: column 0 gets 0 and 20, column 1 gets 10 and 10, column
            // 2 gets 20 and 0. Inner gaps are 30, outer edges 0, and only rows after the first get
            // top spacing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
