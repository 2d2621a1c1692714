/*
 * Binds layout_day_time_dialog with the same field set and lookup order as
 * LayoutDateDialogBinding, except that dayTimePicker is a DayTimePicker. inflate creates the tree
 * and passes it to bind, which resolves dayTimePicker, lunarSwitch, tvCancel, tvConfirm,
 * tvSelectValue and tvTitle in that order and builds the holder only when all six exist. Every id
 * comes from the fully qualified R class, while the layout itself comes from the imported R.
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
import com.simple.picker.date.DayTimePicker;

public final class LayoutDayTimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as DayTimePicker, so a tree whose dayTimePicker id holds another picker class fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final DayTimePicker dayTimePicker;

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

  private LayoutDayTimeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DayTimePicker dayTimePicker, @NonNull SwitchCompat lunarSwitch,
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
  public static LayoutDayTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built detached with parent's layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_day_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayTimeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.velrito.calendar.R.id.dayTimePicker;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view there has this id.
      DayTimePicker dayTimePicker = ViewBindings.findChildViewById(rootView, id);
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

      return new LayoutDayTimeDialogBinding((LinearLayout) rootView, dayTimePicker, lunarSwitch,
          tvCancel, tvConfirm, tvSelectValue, tvTitle);
    }
    // id holds the last lookup attempted, which is the missing one; getResourceName turns it into
    // a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
