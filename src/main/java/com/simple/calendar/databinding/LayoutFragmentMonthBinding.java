/*
 * Binds layout_fragment_month: a LinearLayout root holding a TextView addRemind, a CalendarLayout
 * and CalendarView from the calendar library, and a NestedScrollView. bind checks them in that
 * order and stops at the first missing one, reporting its id in a NullPointerException. When all
 * four are present it builds the binding with each field set. Inflation always goes through bind,
 * so a binding never has a null view.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;
import com.simple.libcalendar.CalendarLayout;
import com.simple.libcalendar.CalendarView;

public final class LayoutFragmentMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, so the assignment in bind casts to it; the view under addRemind's id must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView addRemind;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private LayoutFragmentMonthBinding(@NonNull LinearLayout rootView, @NonNull TextView addRemind,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.addRemind = addRemind;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; with attachToParent true, addView then adds the
    // root, which needs parent non-null.
    View root = inflater.inflate(R.layout.layout_fragment_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // First in the chain: if addRemind and any later view are both missing, the message names
      // addRemind.
      id = R.id.addRemind;
      TextView addRemind = ViewBindings.findChildViewById(rootView, id);
      if (addRemind == null) {
        break missingId;
      }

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

      // This id comes from the com.velrito.calendar R class rather than this package's R; it must
      // still match an id in the inflated layout.
      id = com.velrito.calendar.R.id.nestedScrollView;
      // Cast to NestedScrollView on assignment; another view class under this id throws
      // ClassCastException.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; bind given any other root type throws
      // ClassCastException here.
      return new LayoutFragmentMonthBinding((LinearLayout) rootView, addRemind, calendarLayout,
          calendarView, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
