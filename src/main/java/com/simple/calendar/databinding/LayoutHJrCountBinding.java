/*
 * Connects the layout_h_jr_count layout to code by exposing its FrameLayout root and three
 * TextViews as final fields. Both inflate overloads load the layout and pass its root to bind.
 * bind looks up each view by id in a fixed order and builds the object only when every lookup
 * succeeds. The first id not found is turned into its resource name and thrown in a
 * NullPointerException, so a returned binding holds no null view.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class LayoutHJrCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvJrCount;

  @NonNull
  public final TextView tvJrExplan;

  @NonNull
  public final TextView tvJrSourceName;

  private LayoutHJrCountBinding(@NonNull FrameLayout rootView, @NonNull TextView tvJrCount,
      @NonNull TextView tvJrExplan, @NonNull TextView tvJrSourceName) {
    this.rootView = rootView;
    this.tvJrCount = tvJrCount;
    this.tvJrExplan = tvJrExplan;
    this.tvJrSourceName = tvJrSourceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHJrCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHJrCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false, so the returned view is the layout's own root, not the parent.
    // parent only supplies layout params, and it must be non-null when attachToParent is true
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_h_jr_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHJrCountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tvJrCount;
      TextView tvJrCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJrCount == null) {
        break missingId;
      }

      id = R.id.tvJrExplan;
      TextView tvJrExplan = ViewBindings.findChildViewById(rootView, id);
      if (tvJrExplan == null) {
        break missingId;
      }

      id = R.id.tvJrSourceName;
      TextView tvJrSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvJrSourceName == null) {
        break missingId;
      }

      // Reached only after all three lookups return views; the cast then requires the layout root
      // to be a FrameLayout, or a ClassCastException is thrown.
      return new LayoutHJrCountBinding((FrameLayout) rootView, tvJrCount, tvJrExplan,
          tvJrSourceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
