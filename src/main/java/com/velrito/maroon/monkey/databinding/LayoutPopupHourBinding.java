/*
 * Inflates layout_popup_hour and exposes its ScrollView root along with thirteen RadioButtons and
 * one RadioGroup. inflate delegates to bind. bind searches the root's descendants for each of the
 * fourteen ids, casts the root to ScrollView and passes the fifteen views to the private
 * constructor in one fixed parameter order. A lookup miss aborts the whole bind with a
 * NullPointerException naming the missing id, so no partly filled binding is returned.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

/**
 * Fields follow the string order of their names (1, 10, 11, 12, 2, …, 9, None). The constructor
 * parameters and the lookups in bind use the same order, so a new field has to be inserted at the
 * matching place in all three.
 */
public final class LayoutPopupHourBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton rbHour1;

  @NonNull
  public final RadioButton rbHour10;

  @NonNull
  public final RadioButton rbHour11;

  @NonNull
  public final RadioButton rbHour12;

  @NonNull
  public final RadioButton rbHour2;

  @NonNull
  public final RadioButton rbHour3;

  @NonNull
  public final RadioButton rbHour4;

  @NonNull
  public final RadioButton rbHour5;

  @NonNull
  public final RadioButton rbHour6;

  @NonNull
  public final RadioButton rbHour7;

  @NonNull
  public final RadioButton rbHour8;

  @NonNull
  public final RadioButton rbHour9;

  @NonNull
  public final RadioButton rbHourNone;

  @NonNull
  public final RadioGroup rgHour;

  /**
   * Parameters are positional and all but the last share the type RadioButton. A swapped argument
   * would still compile and silently bind the wrong button to a field.
   */
  private LayoutPopupHourBinding(@NonNull ScrollView rootView, @NonNull RadioButton rbHour1,
      @NonNull RadioButton rbHour10, @NonNull RadioButton rbHour11, @NonNull RadioButton rbHour12,
      @NonNull RadioButton rbHour2, @NonNull RadioButton rbHour3, @NonNull RadioButton rbHour4,
      @NonNull RadioButton rbHour5, @NonNull RadioButton rbHour6, @NonNull RadioButton rbHour7,
      @NonNull RadioButton rbHour8, @NonNull RadioButton rbHour9, @NonNull RadioButton rbHourNone,
      @NonNull RadioGroup rgHour) {
    this.rootView = rootView;
    this.rbHour1 = rbHour1;
    this.rbHour10 = rbHour10;
    this.rbHour11 = rbHour11;
    this.rbHour12 = rbHour12;
    this.rbHour2 = rbHour2;
    this.rbHour3 = rbHour3;
    this.rbHour4 = rbHour4;
    this.rbHour5 = rbHour5;
    this.rbHour6 = rbHour6;
    this.rbHour7 = rbHour7;
    this.rbHour8 = rbHour8;
    this.rbHour9 = rbHour9;
    this.rbHourNone = rbHourNone;
    this.rgHour = rgHour;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the ScrollView root is returned rather than the parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupHourBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run in string order, so the reported id is the first missing one in that order. If
    // both rb_hour_2 and rb_hour_10 are absent, the message names rb_hour_10 because it is
    // searched second and rb_hour_2 fifth.
    missingId: {
      id = R.id.rb_hour_1;
      RadioButton rbHour1 = ViewBindings.findChildViewById(rootView, id);
      if (rbHour1 == null) {
        break missingId;
      }

      id = R.id.rb_hour_10;
      RadioButton rbHour10 = ViewBindings.findChildViewById(rootView, id);
      if (rbHour10 == null) {
        break missingId;
      }

      id = R.id.rb_hour_11;
      RadioButton rbHour11 = ViewBindings.findChildViewById(rootView, id);
      if (rbHour11 == null) {
        break missingId;
      }

      id = R.id.rb_hour_12;
      RadioButton rbHour12 = ViewBindings.findChildViewById(rootView, id);
      if (rbHour12 == null) {
        break missingId;
      }

      id = R.id.rb_hour_2;
      RadioButton rbHour2 = ViewBindings.findChildViewById(rootView, id);
      if (rbHour2 == null) {
        break missingId;
      }

      id = R.id.rb_hour_3;
      RadioButton rbHour3 = ViewBindings.findChildViewById(rootView, id);
      if (rbHour3 == null) {
        break missingId;
      }

      id = R.id.rb_hour_4;
      RadioButton rbHour4 = ViewBindings.findChildViewById(rootView, id);
      if (rbHour4 == null) {
        break missingId;
      }

      id = R.id.rb_hour_5;
      RadioButton rbHour5 = ViewBindings.findChildViewById(rootView, id);
      if (rbHour5 == null) {
        break missingId;
      }

      id = R.id.rb_hour_6;
      RadioButton rbHour6 = ViewBindings.findChildViewById(rootView, id);
      if (rbHour6 == null) {
        break missingId;
      }

      id = R.id.rb_hour_7;
      RadioButton rbHour7 = ViewBindings.findChildViewById(rootView, id);
      if (rbHour7 == null) {
        break missingId;
      }

      id = R.id.rb_hour_8;
      RadioButton rbHour8 = ViewBindings.findChildViewById(rootView, id);
      if (rbHour8 == null) {
        break missingId;
      }

      id = R.id.rb_hour_9;
      RadioButton rbHour9 = ViewBindings.findChildViewById(rootView, id);
      if (rbHour9 == null) {
        break missingId;
      }

      id = R.id.rb_hour_none;
      RadioButton rbHourNone = ViewBindings.findChildViewById(rootView, id);
      if (rbHourNone == null) {
        break missingId;
      }

      id = R.id.rg_hour;
      RadioGroup rgHour = ViewBindings.findChildViewById(rootView, id);
      if (rgHour == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView. The argument order
      // here must match the constructor's parameter list exactly.
      return new LayoutPopupHourBinding((ScrollView) rootView, rbHour1, rbHour10, rbHour11, rbHour12,
          rbHour2, rbHour3, rbHour4, rbHour5, rbHour6, rbHour7, rbHour8, rbHour9, rbHourNone,
          rgHour);
    }
    // After a break, id is the last id assigned, the one whose lookup returned null.
    // getResourceName expands it to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
