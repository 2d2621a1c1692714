/*
 * Wraps fragment_merits_today_rank_list and exposes only its LinearLayout root, with no child
 * fields. bind therefore checks for null and casts, and it never looks up ids.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrito.maroon.monkey.R;

public final class FragmentMeritsTodayRankListBinding implements ViewBinding {
  /**
   * The only view this binding holds. Callers find any children themselves through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  private FragmentMeritsTodayRankListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeritsTodayRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeritsTodayRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root rather than the parent.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_merits_today_rank_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeritsTodayRankListBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", not later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentMeritsTodayRankListBinding((LinearLayout) rootView);
  }
}
