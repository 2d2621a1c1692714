/*
 * Binds layout_h_jr_time: a FrameLayout root holding a Switch and six TextViews, exposed as final
 * fields. inflate loads the layout and defers to bind. bind resolves the seven ids one by one in
 * field order, mixing ids from two R classes, and builds the binding only when all are found. A
 * missing view stops the search at that id and surfaces as a NullPointerException naming the
 * resource.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class LayoutHJrTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with this id must be a Switch or a subclass; another widget type fails with a
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final Switch sJustWeekend;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateLib;

  @NonNull
  public final TextView tvJustWeekendLib;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateLib;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in; the argument order here must match the order used at the
   * return in bind.
   */
  private LayoutHJrTimeBinding(@NonNull FrameLayout rootView, @NonNull Switch sJustWeekend,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndDateLib,
      @NonNull TextView tvJustWeekendLib, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateLib, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sJustWeekend = sJustWeekend;
    this.tvEndDate = tvEndDate;
    this.tvEndDateLib = tvEndDateLib;
    this.tvJustWeekendLib = tvJustWeekendLib;
    this.tvStartDate = tvStartDate;
    this.tvStartDateLib = tvStartDateLib;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHJrTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHJrTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_h_jr_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHJrTimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run top to bottom and stop at the first null. If tvEndDateLib is absent, only
    // sJustWeekend and tvEndDate have been found, and the error names tvEndDateLib.
    missingId: {
      // sJustWeekend, tvEndDate, tvStartDate and tvTitle use ids from com.velrito.calendar.R, the
      // others use the local R; both sets must exist in the inflated layout.
      id = com.velrito.calendar.R.id.sJustWeekend;
      Switch sJustWeekend = ViewBindings.findChildViewById(rootView, id);
      if (sJustWeekend == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateLib;
      TextView tvEndDateLib = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateLib == null) {
        break missingId;
      }

      id = R.id.tvJustWeekendLib;
      TextView tvJustWeekendLib = ViewBindings.findChildViewById(rootView, id);
      if (tvJustWeekendLib == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateLib;
      TextView tvStartDateLib = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateLib == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to pass.
      return new LayoutHJrTimeBinding((FrameLayout) rootView, sJustWeekend, tvEndDate, tvEndDateLib,
          tvJustWeekendLib, tvStartDate, tvStartDateLib, tvTitle);
    }
    // id still holds the failed lookup, so the message names exactly the first view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
