/*
 * Binds the date dialog layout, handing out its DateTimePicker, lunarSwitch and four TextViews
 * through final public fields. Either inflate overload creates the tree and delegates to bind;
 * bind resolves the six children in field order and builds the holder only when every one exists,
 * so a returned binding has no null views. bind can also wrap a tree inflated elsewhere if it has
 * the same ids and a LinearLayout root.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;
import com.simple.picker.date.DateTimePicker;

/**
 * Binds R.layout.layout_date_dialog. The root must be a LinearLayout holding a DateTimePicker, a
 * SwitchCompat and four TextViews, all with ids from com.velrito.calendar.R.
 */
public final class LayoutDateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateTimePicker dayTimePicker;

  @NonNull
  public final SwitchCompat lunarSwitch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectValue;

  @NonNull
  public final TextView tvTitle;

  private LayoutDateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DateTimePicker dayTimePicker, @NonNull SwitchCompat lunarSwitch,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvSelectValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dayTimePicker = dayTimePicker;
    this.lunarSwitch = lunarSwitch;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSelectValue = tvSelectValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps parent's layout params without attaching; the
    // optional addView below does the attaching, so a null parent requires attachToParent false.
    View root = inflater.inflate(R.layout.layout_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.velrito.calendar.R.id.dayTimePicker;
      // A view with this id but of another class throws ClassCastException at this assignment
      // rather than taking the missing-view path.
      DateTimePicker dayTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dayTimePicker == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.lunarSwitch;
      SwitchCompat lunarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lunarSwitch == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.tvSelectValue;
      TextView tvSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectValue == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a wrong root type is
      // reported after, not before, any missing child.
      return new LayoutDateDialogBinding((LinearLayout) rootView, dayTimePicker, lunarSwitch,
          tvCancel, tvConfirm, tvSelectValue, tvTitle);
    }
    // Example: if dayTimePicker, lunarSwitch and tvCancel are found but tvConfirm is not, id holds
    // tvConfirm's value and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
