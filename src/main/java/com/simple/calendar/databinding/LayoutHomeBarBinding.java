/*
 * Binds the home bar layout's views to typed final fields, so callers reach them without repeated
 * lookups. Both inflate overloads inflate the layout without attaching it, add it to the parent
 * only when asked, and then hand the root to bind. bind looks up each required child by ID and
 * builds the binding. The first missing child ends the lookup and raises a NullPointerException
 * naming that ID's resource. The root LinearLayout also serves as headBar.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class LayoutHomeBarBinding implements ViewBinding {
    /**
     * The inflated layout's root, which getRoot returns typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View barLine1;

    @NonNull
    public final View barLine2;

    /**
     * Same object as rootView, because bind casts the root itself rather than searching for a
     * child.
     */
    @NonNull
    public final LinearLayout headBar;

    @NonNull
    public final LinearLayout tabAnimGroup;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final TextView tvTabDay;

    @NonNull
    public final TextView tvTabMonth;

    @NonNull
    public final TextView tvTabSchedule;

    @NonNull
    public final TextView tvTabWeek;

    private LayoutHomeBarBinding(@NonNull LinearLayout rootView, @NonNull View barLine1,
            @NonNull View barLine2, @NonNull LinearLayout headBar,
            @NonNull LinearLayout tabAnimGroup, @NonNull LinearLayout tabLayout,
            @NonNull TextView tvTabDay, @NonNull TextView tvTabMonth,
            @NonNull TextView tvTabSchedule, @NonNull TextView tvTabWeek) {
        this.rootView = rootView;
        this.barLine1 = barLine1;
        this.barLine2 = barLine2;
        this.headBar = headBar;
        this.tabAnimGroup = tabAnimGroup;
        this.tabLayout = tabLayout;
        this.tvTabDay = tvTabDay;
        this.tvTabMonth = tvTabMonth;
        this.tvTabSchedule = tvTabSchedule;
        this.tvTabWeek = tvTabWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and false yields a detached view whose layout params come from no
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so inflation can derive layout params for the root. Attaching
        // happens separately below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_home_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeBarBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the view that was not found.
        int id;
        // Labeled block: each failed lookup breaks out to the error path below and skips the
        // return.
        missingId: {
            id = R.id.barLine1;
            View barLine1 = ViewBindings.findChildViewById(rootView, id);
            if (barLine1 == null) {
                break missingId;
            }

            id = R.id.barLine2;
            View barLine2 = ViewBindings.findChildViewById(rootView, id);
            if (barLine2 == null) {
                break missingId;
            }

            // No lookup here: a root that is not a LinearLayout throws ClassCastException at this
            // cast, not the missing-view exception.
            LinearLayout headBar = (LinearLayout) rootView;

            id = R.id.tabAnimGroup;
            LinearLayout tabAnimGroup = ViewBindings.findChildViewById(rootView, id);
            if (tabAnimGroup == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvTabDay;
            TextView tvTabDay = ViewBindings.findChildViewById(rootView, id);
            if (tvTabDay == null) {
                break missingId;
            }

            id = R.id.tvTabMonth;
            TextView tvTabMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvTabMonth == null) {
                break missingId;
            }

            id = R.id.tvTabSchedule;
            TextView tvTabSchedule = ViewBindings.findChildViewById(rootView, id);
            if (tvTabSchedule == null) {
                break missingId;
            }

            id = R.id.tvTabWeek;
            TextView tvTabWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvTabWeek == null) {
                break missingId;
            }

            // Reached only when all eight child lookups succeeded.
            return new LayoutHomeBarBinding((LinearLayout) rootView, barLine1, barLine2, headBar,
                    tabAnimGroup, tabLayout, tvTabDay, tvTabMonth, tvTabSchedule, tvTabWeek);
        }
        // Example: if only tvTabWeek is absent, id still holds R.id.tvTabWeek, and getResourceName
        // turns it into its package:id/tvTabWeek form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
