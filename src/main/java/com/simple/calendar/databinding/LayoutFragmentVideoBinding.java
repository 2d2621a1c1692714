/*
 * Wraps layout_fragment_video by its ConstraintLayout root alone, so bind only checks for null and
 * casts.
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

public final class LayoutFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutFragmentVideoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches only when attachToParent
    // is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoBinding bind(@NonNull View rootView) {
    // Throws with the message "rootView" before the cast, so a null argument is reported by its
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFragmentVideoBinding((ConstraintLayout) rootView);
  }
}
