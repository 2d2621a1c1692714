/*
 * Binds a toast layout with a ConstraintLayout root holding two images and a label. inflate builds
 * the view with an optional parent for layout params, adds it to that parent only when asked, then
 * hands it to bind. bind finds each child by ID under the root and casts the root, giving getRoot
 * its ConstraintLayout type.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

public final class LayoutCustomToast2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoubleClick;

  @NonNull
  public final ImageView ivShape;

  @NonNull
  public final TextView tvLabel;

  private LayoutCustomToast2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDoubleClick, @NonNull ImageView ivShape, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivDoubleClick = ivDoubleClick;
    this.ivShape = ivShape;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToast2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToast2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment is decided by attachToParent,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_custom_toast2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToast2Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if iv_double_click resolves but iv_shape does not, the
    // break leaves id at R.id.iv_shape for the message.
    missingId: {
      id = R.id.iv_double_click;
      ImageView ivDoubleClick = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleClick == null) {
        break missingId;
      }

      id = R.id.iv_shape;
      ImageView ivShape = ViewBindings.findChildViewById(rootView, id);
      if (ivShape == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-ID error.
      return new LayoutCustomToast2Binding((ConstraintLayout) rootView, ivDoubleClick, ivShape,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
