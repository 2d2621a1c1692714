/*
 * Attaches a layout of four images under a caller's container and binds the four ImageViews to
 * fields. inflate adds the inflated views to parent and then calls bind with parent itself, so the
 * parent becomes the binding's root. bind can also be called directly on any view that already
 * holds these children, and it throws, naming the first missing id, unless all four lookups
 * succeed.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

import java.util.Objects;

/**
 * ViewBinding implementation for widget_guide_slide.xml
 */
public final class WidgetGuideSlideBinding implements ViewBinding {
  /** Root view of this binding. */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  private WidgetGuideSlideBinding(@NonNull View rootView, @NonNull ImageView ivImage1,
      @NonNull ImageView ivImage2, @NonNull ImageView ivImage3, @NonNull ImageView ivImage4) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGuideSlideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent up front so that a null fails with a message naming the argument, rather than
    // somewhere inside inflate.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this two-argument inflate attaches the result to parent, so no
    // separate addView is needed.
    inflater.inflate(R.layout.widget_guide_slide, parent);
    // Binds from parent, not from the inflated view, so the lookups search parent's descendants
    // and getRoot returns parent.
    return bind(parent);
  }

  @NonNull
  public static WidgetGuideSlideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ids are tried in the order 1 to 4. A null result breaks to the throw below with id still
    // set to the lookup that failed, so if only iv_image_2 is absent, its name is the one
    // reported.
    missingId: {
      id = R.id.iv_image_1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image_2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image_3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.iv_image_4;
      ImageView ivImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage4 == null) {
        break missingId;
      }

      return new WidgetGuideSlideBinding(rootView, ivImage1, ivImage2, ivImage3, ivImage4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
