/*
 * Binds the title bar layout, whose root is an SBLinearLayout, and exposes a back ImageView and a
 * title TextView. Inflation goes through bind, which finds both children by ID. It throws
 * NullPointerException naming whichever child is missing first.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;
import com.simple.widget.view.SBLinearLayout;

public final class LayoutTitleBarBinding implements ViewBinding {
    /**
     * getRoot returns this as SBLinearLayout, so callers get that type without casting.
     */
    @NonNull
    private final SBLinearLayout rootView;

    @NonNull
    public final ImageView barBack;

    @NonNull
    public final TextView barTitle;

    private LayoutTitleBarBinding(@NonNull SBLinearLayout rootView, @NonNull ImageView barBack,
            @NonNull TextView barTitle) {
        this.rootView = rootView;
        this.barBack = barBack;
        this.barTitle = barTitle;
    }

    @Override
    @NonNull
    public SBLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. The view is added to the parent next only when asked, and that step
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleBarBinding bind(@NonNull View rootView) {
        // Holds the last ID attempted. If barBack is missing, barTitle is never looked up.
        int id;
        missingId: {
            id = R.id.barBack;
            ImageView barBack = ViewBindings.findChildViewById(rootView, id);
            if (barBack == null) {
                break missingId;
            }

            id = R.id.barTitle;
            TextView barTitle = ViewBindings.findChildViewById(rootView, id);
            if (barTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not an SBLinearLayout.
            return new LayoutTitleBarBinding((SBLinearLayout) rootView, barBack, barTitle);
        }
        // getResourceName turns the int ID back into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
