/*
 * Wraps flexbox_item_history, whose root is itself the TextView exposed as tvContent, so bind
 * looks up no children and only checks for null and casts.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrito.maroon.monkey.R;

public final class FlexboxItemHistoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private FlexboxItemHistoryBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    // Always the same object as rootView.
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexboxItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexboxItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flexbox_item_history, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexboxItemHistoryBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" before the cast, so a null input never produces a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView tvContent = (TextView) rootView;

    return new FlexboxItemHistoryBinding((TextView) rootView, tvContent);
  }
}
