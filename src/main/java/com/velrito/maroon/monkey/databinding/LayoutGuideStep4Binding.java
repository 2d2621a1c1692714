/*
 * Binds the fourth guide step layout, a RelativeLayout root holding a skip image, a guide image
 * and a text view. inflate creates the view with optional layout params from a parent, adds it to
 * that parent if asked, then binds it. bind checks the IDs in the order skip, guide, text and
 * throws on the first absent one, so each public field is non-null once a binding exists.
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

public final class LayoutGuideStep4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSkip;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvFakeFocus;

  private LayoutGuideStep4Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSkip,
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
  public static LayoutGuideStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment depends only on attachToParent, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.layout_guide_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideStep4Binding bind(@NonNull View rootView) {
    int id;
    // The ID is written to id before each lookup; if only tv_fake_focus is absent, the break
    // leaves id at R.id.tv_fake_focus and the message names it.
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

      // The cast is done after all lookups succeed; a root of another type fails here with
      // ClassCastException.
      return new LayoutGuideStep4Binding((RelativeLayout) rootView, btnSkip, ivGuide, tvFakeFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
