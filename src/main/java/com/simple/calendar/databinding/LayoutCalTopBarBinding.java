/*
 * Binds layout_cal_top_bar, exposing its SBFrameLayout root twice, as the root and as headLayout,
 * together with three ImageViews and two TextViews. inflate produces the tree and delegates to
 * bind, which casts the root first and then resolves the five children, throwing on the first one
 * missing. All fields are final and set once in the private constructor.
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
import com.simple.widget.view.SBFrameLayout;

public final class LayoutCalTopBarBinding implements ViewBinding {
  @NonNull
  private final SBFrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final SBFrameLayout headLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDataRange;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYearMonth;

  private LayoutCalTopBarBinding(@NonNull SBFrameLayout rootView,
      @NonNull SBFrameLayout headLayout, @NonNull ImageView ivArrow, @NonNull ImageView ivDataRange,
      @NonNull ImageView ivSetting, @NonNull TextView tvToday, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.ivArrow = ivArrow;
    this.ivDataRange = ivDataRange;
    this.ivSetting = ivSetting;
    this.tvToday = tvToday;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public SBFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cal_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalTopBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    SBFrameLayout headLayout = (SBFrameLayout) rootView;

    int id;
    // The lookups run in field order. Ids are mixed between this module's R and
    // com.velrito.calendar.R, and the first missing view's id is reported.
    missingId: {
      id = R.id.ivArrow;
      // A view found with this id but of another class throws ClassCastException at this
      // assignment instead of taking the missing-view path.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDataRange;
      ImageView ivDataRange = ViewBindings.findChildViewById(rootView, id);
      if (ivDataRange == null) {
        break missingId;
      }

      // ivSetting, tvToday and tvYearMonth resolve through com.velrito.calendar.R, unlike ivArrow and
      // ivDataRange.
      id = com.velrito.calendar.R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.tvYearMonth;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one at the top and cannot fail once that one
      // passed.
      return new LayoutCalTopBarBinding((SBFrameLayout) rootView, headLayout, ivArrow, ivDataRange,
          ivSetting, tvToday, tvYearMonth);
    }
    // Example: if ivArrow and ivDataRange are found but ivSetting is not, id still holds the
    // ivSetting value from the fully qualified R class and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
