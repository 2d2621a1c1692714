/*
 * Sets offsets for items in a horizontal list by adapter position. The two flags decide whether
 * the outer left and right edges get spacing. The no-argument constructor keeps spacing 1 with
 * both flags false.
 */
package com.velrito.maroon.monkey.ui.widget.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearItemDecorationHorizontal extends RecyclerView.ItemDecoration {
    private int spacing = 1;
    private boolean includeLeftEdge;
    private boolean includeRightEdge;
    
    public LinearItemDecorationHorizontal() {
    }
    
    public LinearItemDecorationHorizontal(int spacing, boolean includeLeftEdge, boolean includeRightEdge) {
        this.spacing = spacing;
        this.includeLeftEdge = includeLeftEdge;
        this.includeRightEdge = includeRightEdge;
    }
    
    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The first item gets spacing on both sides, and every later item gets it on the right, so
        // each gap is one spacing.
        if (includeLeftEdge && includeRightEdge) {
            if (position == 0) {
                outRect.set(spacing, 0, spacing, 0);
            } else {
                outRect.set(0, 0, spacing, 0);
            }
        } else if (!includeLeftEdge && !includeRightEdge) {
            if (position == 0) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(spacing, 0, 0, 0);
            }
        } else if (includeLeftEdge) {
            outRect.set(spacing, 0, 0, 0);
        } else {
            outRect.set(0, 0, spacing, 0);
        }
    }
}
