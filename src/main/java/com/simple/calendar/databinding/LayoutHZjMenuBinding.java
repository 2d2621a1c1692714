/*
 * Binds layout_h_zj_menu, exposing a RecyclerView, an ImageView and a TextView beneath a
 * FrameLayout root. inflate loads the layout and calls bind, which finds the three views by id in
 * order. It returns a binding only if all exist, and otherwise throws a NullPointerException with
 * the missing id's resource name.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class LayoutHZjMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final ImageView ivLabIc;

  @NonNull
  public final TextView tvName;

  private LayoutHZjMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull ImageView ivLabIc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.ivLabIc = ivLabIc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHZjMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHZjMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_h_zj_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHZjMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If ivLabIc is missing, childRecyclerView has already been found but is discarded, and the
    // error names ivLabIc.
    missingId: {
      id = R.id.childRecyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivLabIc;
      ImageView ivLabIc = ViewBindings.findChildViewById(rootView, id);
      if (ivLabIc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new LayoutHZjMenuBinding((FrameLayout) rootView, childRecyclerView, ivLabIc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
