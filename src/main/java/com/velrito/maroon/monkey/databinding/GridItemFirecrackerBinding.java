/*
 * Binds a layout rooted in a ConstraintLayout that holds a RoundedImageView and three TextViews
 * for count, name and a selected flag. Inflation and binding go through the same path: either
 * inflate overload calls bind, which looks up the four children, stops at the first missing one,
 * and otherwise builds the binding through the private constructor.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velrito.maroon.monkey.R;

/**
 * A view binding for the {@code R.layout.grid_item_firecracker} layout.
 */
public final class GridItemFirecrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the rounded image view class from the roundedimageview library, so bind's lookup
   * yields that subclass.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectedFlag;

  /**
   * Reachable only from bind, which has already null-checked every child.
   */
  private GridItemFirecrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvSelectedFlag) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvSelectedFlag = tvSelectedFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemFirecrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemFirecrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. A given parent only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.grid_item_firecracker, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemFirecrackerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out with id holding the failed id. The return inside the block runs
    // only when all four children exist.
    missingId: {
      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_selected_flag;
      TextView tvSelectedFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFlag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new GridItemFirecrackerBinding((ConstraintLayout) rootView, ivImage, tvCount, tvName,
          tvSelectedFlag);
    }
    // Turns the failed numeric id into a package:type/entry name, so the message ends in, for
    // example, id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
