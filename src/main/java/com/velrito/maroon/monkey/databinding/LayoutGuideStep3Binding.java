/*
 * Binds the third guide step layout: a RelativeLayout root with a skip image, a guide image and a
 * text view. inflate builds the view, adds it to the parent only on request, and calls bind. bind
 * resolves the children one by one and stops at the first missing ID, turning it into a readable
 * resource name in the thrown exception.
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

public final class LayoutGuideStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSkip;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvFakeFocus;

  private LayoutGuideStep3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSkip,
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
  public static LayoutGuideStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only feeds layout params, and it must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideStep3Binding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so after a break it names the failing view; if btn_skip is
    // missing, neither iv_guide nor tv_fake_focus is searched.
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

      // The root is cast only once all three children are found; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new LayoutGuideStep3Binding((RelativeLayout) rootView, btnSkip, ivGuide, tvFakeFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
