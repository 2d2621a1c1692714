/*
 * Binds the top bar layout, rooted at a RelativeLayout, to typed fields. These are a click layer
 * view, three images, three texts, and headLayout, which is the root itself. The inflate overloads
 * inflate the layout detached, optionally add it to the parent, and delegate to bind. bind checks
 * the six child IDs in order and throws NullPointerException naming the first ID not found.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class LayoutTopBarBinding implements ViewBinding {
    /**
     * Returned by getRoot. The same instance is also stored in headLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View barClickLayer;

    /**
     * Not looked up by ID: bind assigns the cast root, so headLayout and getRoot() are the same
     * object.
     */
    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivDataRange;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final TextView tvAfterDay;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvYear;

    private LayoutTopBarBinding(@NonNull RelativeLayout rootView, @NonNull View barClickLayer,
            @NonNull RelativeLayout headLayout, @NonNull ImageView ivArrow,
            @NonNull ImageView ivDataRange, @NonNull ImageView ivSetting,
            @NonNull TextView tvAfterDay, @NonNull TextView tvMonth,
            @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.barClickLayer = barClickLayer;
        this.headLayout = headLayout;
        this.ivArrow = ivArrow;
        this.ivDataRange = ivDataRange;
        this.ivSetting = ivSetting;
        this.tvAfterDay = tvAfterDay;
        this.tvMonth = tvMonth;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no container supplies layout params, and the caller attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent informs the root's layout params. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.layout_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopBarBinding bind(@NonNull View rootView) {
        // Holds the ID being resolved, so after a break it identifies the missing view.
        int id;
        // A null from any lookup breaks here to the error path, and later views are not searched.
        missingId: {
            id = R.id.barClickLayer;
            View barClickLayer = ViewBindings.findChildViewById(rootView, id);
            if (barClickLayer == null) {
                break missingId;
            }

            // The cast happens before the remaining children are looked up. A root that is not a
            // RelativeLayout throws ClassCastException here, not the missing-view exception.
            RelativeLayout headLayout = (RelativeLayout) rootView;

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivDataRange;
            ImageView ivDataRange = ViewBindings.findChildViewById(rootView, id);
            if (ivDataRange == null) {
                break missingId;
            }

            id = com.velrito.calendar.R.id.ivSetting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.tvAfterDay;
            TextView tvAfterDay = ViewBindings.findChildViewById(rootView, id);
            if (tvAfterDay == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tvYear;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // Runs only once all six children have resolved.
            return new LayoutTopBarBinding((RelativeLayout) rootView, barClickLayer, headLayout,
                    ivArrow, ivDataRange, ivSetting, tvAfterDay, tvMonth, tvYear);
        }
        // Example: a layout lacking only tvYear arrives here with id set to R.id.tvYear. The
        // message is then "Missing required view with ID: " followed by that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
