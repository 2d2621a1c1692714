/*
 * Binds the fifth guide step layout: a RelativeLayout root with a skip image, a guide image and a
 * text view. inflate builds the view, adds it to the parent only when attachToParent is true, and
 * hands it to bind. bind searches for each child by ID in turn and throws a NullPointerException
 * naming the first one not found, so a returned binding has all three fields set.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

public final class LayoutGuideStep5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSkip;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvFakeFocus;

  private LayoutGuideStep5Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSkip,
      @NonNull ImageView ivGuide, @NonNull TextView tvFakeFocus) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.ivGuide = ivGuide;
    this.tvFakeFocus = tvFakeFocus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_guide_step_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideStep5Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break keeps the failing ID; if iv_guide is missing, the
    // exception names iv_guide and tv_fake_focus is never looked up.
    missingId: {
      id = R.id.btn_skip;
      ImageView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_fake_focus;
      TextView tvFakeFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFakeFocus == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutGuideStep5Binding((RelativeLayout) rootView, btnSkip, ivGuide, tvFakeFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
