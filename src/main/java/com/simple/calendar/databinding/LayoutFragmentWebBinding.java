/*
 * Wraps the layout_fragment_web layout, whose root is a ConstraintLayout, and gives access only to
 * that root, since no child views are bound. Both inflate overloads end in bind, which rejects a
 * null view and casts it to ConstraintLayout. A root of any other type therefore throws
 * ClassCastException.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.simple.calendar.R;

public final class LayoutFragmentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutFragmentWebBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters. When
    // attachToParent is true, the addView call below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFragmentWebBinding((ConstraintLayout) rootView);
  }
}
