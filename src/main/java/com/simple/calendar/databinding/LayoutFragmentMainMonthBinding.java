/*
 * Binds layout_fragment_main_month: a LinearLayout root with a RecyclerView, two plain
 * LinearLayouts (weekBottom and weekLayout), and a CalendarLayout with a CalendarView from the
 * calendar library. Both inflate overloads funnel into bind, which looks the five up one after
 * another. The first absent view ends the search and is named in the thrown NullPointerException;
 * success builds a binding whose fields are all non-null.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;
import com.simple.libcalendar.CalendarLayout;
import com.simple.libcalendar.CalendarView;

public final class LayoutFragmentMainMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout weekBottom;

  @NonNull
  public final CalendarLayout weekCalendarLayout;

  @NonNull
  public final CalendarView weekCalendarView;

  @NonNull
  public final LinearLayout weekLayout;

  /**
   * Private; its only caller is bind, which passes the five children only after each passed its
   * null check.
   */
  private LayoutFragmentMainMonthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout weekBottom,
      @NonNull CalendarLayout weekCalendarLayout, @NonNull CalendarView weekCalendarView,
      @NonNull LinearLayout weekLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.weekBottom = weekBottom;
    this.weekCalendarLayout = weekCalendarLayout;
    this.weekCalendarView = weekCalendarView;
    this.weekLayout = weekLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMainMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMainMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters; attaching happens afterwards
    // and only works with a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_main_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMainMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // recyclerView and weekLayout use ids from the com.velrito.calendar R class while the others
      // use this package's R; all must match ids in the inflated layout.
      id = com.velrito.calendar.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example of the order: if weekBottom and weekLayout were both missing, the break here fires
      // first, so the message names weekBottom.
      id = R.id.weekBottom;
      LinearLayout weekBottom = ViewBindings.findChildViewById(rootView, id);
      if (weekBottom == null) {
        break missingId;
      }

      // weekCalendarLayout and weekCalendarView are the library's types; a view of another class
      // under either id throws ClassCastException at assignment rather than taking the missing-id
      // path.
      id = R.id.weekCalendarLayout;
      CalendarLayout weekCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendarLayout == null) {
        break missingId;
      }

      id = R.id.weekCalendarView;
      CalendarView weekCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendarView == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.weekLayout;
      LinearLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      return new LayoutFragmentMainMonthBinding((LinearLayout) rootView, recyclerView, weekBottom,
          weekCalendarLayout, weekCalendarView, weekLayout);
    }
    // id still holds whichever lookup broke out, so resolving its name here reports exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
