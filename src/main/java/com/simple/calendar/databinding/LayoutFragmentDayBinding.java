/*
 * Binds layout_fragment_day, giving a LinearLayout root plus a CalendarLayout and a CalendarView
 * from the calendar library. Both inflate overloads funnel into bind, which looks the two up in
 * turn and returns a binding only when both exist. Otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;
import com.simple.libcalendar.CalendarLayout;
import com.simple.libcalendar.CalendarView;

public final class LayoutFragmentDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the library's CalendarLayout type; the lookup casts to it, so a view of another class
   * under that id throws ClassCastException.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  private LayoutFragmentDayBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; the addView below attaches only when asked, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error: if both views are absent, calendarLayout is checked
      // first and is the one named.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // bind accepts any view, but this cast requires a LinearLayout root, else
      // ClassCastException.
      return new LayoutFragmentDayBinding((LinearLayout) rootView, calendarLayout, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
