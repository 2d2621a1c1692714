/*
 * Wraps layout_cal_week_bar, whose root LinearLayout is itself the weekHead view, so bind needs no
 * child lookups and never reports a missing id.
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

public final class LayoutCalWeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout weekHead;

  private LayoutCalWeekBarBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCalWeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cal_week_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalWeekBarBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this explicit test turns a null root
    // into a NullPointerException with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // weekHead and rootView end up as the same object; a root of another class throws
    // ClassCastException here.
    LinearLayout weekHead = (LinearLayout) rootView;

    return new LayoutCalWeekBarBinding((LinearLayout) rootView, weekHead);
  }
}
