/*
 * Binds the week bar layout without any child lookups. Its root LinearLayout is exposed both
 * through getRoot and as weekHead. inflate inflates the layout detached, optionally attaches it,
 * and passes the root to bind.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.simple.calendar.R;

public final class LayoutWeekBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same instance as rootView.
     */
    @NonNull
    public final LinearLayout weekHead;

    private LayoutWeekBarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout weekHead) {
        this.rootView = rootView;
        this.weekHead = weekHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWeekBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_week_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWeekBarBinding bind(@NonNull View rootView) {
        // The only check in this bind, since it makes no child lookups. A root of another type
        // passes this check and then fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout weekHead = (LinearLayout) rootView;

        return new LayoutWeekBarBinding((LinearLayout) rootView, weekHead);
    }
}
