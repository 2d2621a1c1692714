/*
 * Wraps layout_festival, whose root is itself a TextView, so the binding does no child lookups and
 * getRoot returns that TextView directly.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.simple.calendar.R;

public final class LayoutFestivalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutFestivalBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the view is added to it below when
    // attachToParent is true, which needs parent non-null.
    View root = inflater.inflate(R.layout.layout_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFestivalBinding bind(@NonNull View rootView) {
    // With no children to find, bind only rejects null and then casts; a root that is not a
    // TextView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFestivalBinding((TextView) rootView);
  }
}
