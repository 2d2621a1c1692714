/*
 * Binds the second guide step layout, a RelativeLayout root holding a skip image, a guide image
 * and a text view. inflate creates the view, optionally adds it to the parent, and passes it to
 * bind. bind looks up the three children in order and throws a NullPointerException naming the
 * first ID it cannot find, so a returned binding never has a null field.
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

public final class LayoutGuideStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSkip;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvFakeFocus;

  private LayoutGuideStep2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSkip,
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
  public static LayoutGuideStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout params; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_guide_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideStep2Binding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its search so that a break leaves the failing one in id; for
    // example, a missing iv_guide stops the checks before tv_fake_focus is searched.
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

      // This cast is reached only after every lookup succeeds; a root of another type throws
      // ClassCastException.
      return new LayoutGuideStep2Binding((RelativeLayout) rootView, btnSkip, ivGuide, tvFakeFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
