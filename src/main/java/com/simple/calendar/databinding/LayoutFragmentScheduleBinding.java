/*
 * Wraps layout_fragment_schedule by its LinearLayout root only; no children are looked up, so bind
 * reduces to a null check and a cast.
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

public final class LayoutFragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFragmentScheduleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a detached root with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, is used only for layout parameters; attaching is done by addView below,
    // which throws on a null parent.
    View root = inflater.inflate(R.layout.layout_fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentScheduleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind accepts any view, but a root that is not a LinearLayout throws ClassCastException.
    return new LayoutFragmentScheduleBinding((LinearLayout) rootView);
  }
}
