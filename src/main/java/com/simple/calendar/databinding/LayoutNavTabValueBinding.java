/*
 * Binds the navigation tab value layout, rooted at a ConstraintLayout, to typed fields for its
 * icon frame, two images and two texts. inflate inflates the layout detached, optionally attaches
 * it, and then calls bind. bind looks up the five children in order and throws
 * NullPointerException naming the first ID it cannot find.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class LayoutNavTabValueBinding implements ViewBinding {
    /**
     * The layout's root. bind casts the passed view to ConstraintLayout, so any other root type
     * fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout iconLayout;

    @NonNull
    public final ImageView ivMark;

    @NonNull
    public final ImageView ivTabIcon;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvTabName;

    private LayoutNavTabValueBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout iconLayout, @NonNull ImageView ivMark, @NonNull ImageView ivTabIcon,
            @NonNull TextView tvDay, @NonNull TextView tvTabName) {
        this.rootView = rootView;
        this.iconLayout = iconLayout;
        this.ivMark = ivMark;
        this.ivTabIcon = ivTabIcon;
        this.tvDay = tvDay;
        this.tvTabName = tvTabName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNavTabValueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the returned root to a view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNavTabValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params, and attaching is done separately
        // below. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_nav_tab_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNavTabValueBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up, so the error path can report it.
        int id;
        // A null from any lookup breaks out of this block and skips the constructor call.
        missingId: {
            id = R.id.iconLayout;
            FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            id = com.velrito.calendar.R.id.ivMark;
            ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
            if (ivMark == null) {
                break missingId;
            }

            id = com.velrito.calendar.R.id.ivTabIcon;
            ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTabIcon == null) {
                break missingId;
            }

            id = com.velrito.calendar.R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = com.velrito.calendar.R.id.tvTabName;
            TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
            if (tvTabName == null) {
                break missingId;
            }

            // Reached only if all five children were found.
            return new LayoutNavTabValueBinding((ConstraintLayout) rootView, iconLayout, ivMark,
                    ivTabIcon, tvDay, tvTabName);
        }
        // For example, if the first lookup fails, id still holds R.id.iconLayout and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
