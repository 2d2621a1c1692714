/*
 * Binds a guide step layout with a RelativeLayout root holding a skip image, a guide image and a
 * text view. inflate builds the view, attaches it to the parent only when attachToParent is true,
 * then calls bind. bind checks the three IDs in order and either returns a binding with every
 * field set or throws on the first ID it cannot find.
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

public final class LayoutGuideStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSkip;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvFakeFocus;

  private LayoutGuideStep1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSkip,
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
  public static LayoutGuideStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout params while the add stays
    // under the caller's flag; attaching requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_guide_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideStep1Binding bind(@NonNull View rootView) {
    int id;
    // Before each search id takes that view's ID; if btn_skip and iv_guide resolve but
    // tv_fake_focus does not, the message names tv_fake_focus.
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

      // The root is cast only after all children are found, so a non-RelativeLayout root throws
      // ClassCastException.
      return new LayoutGuideStep1Binding((RelativeLayout) rootView, btnSkip, ivGuide, tvFakeFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
