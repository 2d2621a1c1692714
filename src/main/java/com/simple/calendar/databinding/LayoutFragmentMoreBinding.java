/*
 * Binds layout_fragment_more: a LinearLayout root with two ImageViews, ivArrow and ivArrow2, and
 * four RelativeLayouts named layerAbout, layerFeedback, layerYhxy and layerYszc. Inflation hands
 * the view tree to bind, which checks those six in a fixed order. The first one absent is named in
 * a NullPointerException, and only if all are present is the binding built.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class LayoutFragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final RelativeLayout layerAbout;

  @NonNull
  public final RelativeLayout layerFeedback;

  @NonNull
  public final RelativeLayout layerYhxy;

  @NonNull
  public final RelativeLayout layerYszc;

  /**
   * Private; bind is the only path that constructs a binding, and it passes each argument only
   * after its null check.
   */
  private LayoutFragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrow2, @NonNull RelativeLayout layerAbout,
      @NonNull RelativeLayout layerFeedback, @NonNull RelativeLayout layerYhxy,
      @NonNull RelativeLayout layerYszc) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.layerAbout = layerAbout;
    this.layerFeedback = layerFeedback;
    this.layerYhxy = layerYhxy;
    this.layerYszc = layerYszc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout parameters; the addView below attaches
    // when asked and throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.layout_fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order fixes which id is reported: with ivArrow2 and layerYszc both missing, the break
      // at ivArrow2 comes first and names it.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      // The four layer ids come from the com.velrito.calendar R class while the arrow ids use this
      // package's R; each must match an id in the inflated layout.
      id = com.velrito.calendar.R.id.layerAbout;
      // Each of the four layer lookups casts to RelativeLayout on assignment, so any other view
      // class under one of those ids throws ClassCastException.
      RelativeLayout layerAbout = ViewBindings.findChildViewById(rootView, id);
      if (layerAbout == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.layerFeedback;
      RelativeLayout layerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layerFeedback == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.layerYhxy;
      RelativeLayout layerYhxy = ViewBindings.findChildViewById(rootView, id);
      if (layerYhxy == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.layerYszc;
      RelativeLayout layerYszc = ViewBindings.findChildViewById(rootView, id);
      if (layerYszc == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if bind receives a
      // different root type.
      return new LayoutFragmentMoreBinding((LinearLayout) rootView, ivArrow, ivArrow2, layerAbout,
          layerFeedback, layerYhxy, layerYszc);
    }
    // id is left holding the failed lookup's id; getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
