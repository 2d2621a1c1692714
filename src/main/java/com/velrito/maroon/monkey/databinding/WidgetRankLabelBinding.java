/*
 * Attaches a rank-label layout under a caller's container and binds its four animation images, its
 * label image and its background text view to fields. inflate attaches the views to parent and
 * then binds from parent, so parent becomes the root that getRoot returns. bind checks the six ids
 * in a fixed order and throws with the resource name of the first one not found. When all six are
 * found, the constructor stores them and the fields stay fixed.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

import java.util.Objects;

/**
 * ViewBinding implementation for widget_rank_label.xml
 */
public final class WidgetRankLabelBinding implements ViewBinding {
  /** Root view of this binding. */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAnimLeft1;

  @NonNull
  public final ImageView ivAnimLeft2;

  @NonNull
  public final ImageView ivAnimRight1;

  @NonNull
  public final ImageView ivAnimRight2;

  @NonNull
  public final ImageView ivRankLabel;

  @NonNull
  public final TextView tvRankLabelBg;

  private WidgetRankLabelBinding(@NonNull View rootView, @NonNull ImageView ivAnimLeft1,
      @NonNull ImageView ivAnimLeft2, @NonNull ImageView ivAnimRight1,
      @NonNull ImageView ivAnimRight2, @NonNull ImageView ivRankLabel,
      @NonNull TextView tvRankLabelBg) {
    this.rootView = rootView;
    this.ivAnimLeft1 = ivAnimLeft1;
    this.ivAnimLeft2 = ivAnimLeft2;
    this.ivAnimRight1 = ivAnimRight1;
    this.ivAnimRight2 = ivAnimRight2;
    this.ivRankLabel = ivRankLabel;
    this.tvRankLabelBg = tvRankLabelBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRankLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with a message that names the argument.
    Objects.requireNonNull(parent, "parent");
    // A non-null parent makes this inflate add the inflated views to it directly.
    inflater.inflate(R.layout.widget_rank_label, parent);
    // Passing parent rather than the inflated view means lookups search under parent and the
    // binding's root is parent.
    return bind(parent);
  }

  @NonNull
  public static WidgetRankLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if iv_anim_right_1 is absent, both left images are found first, the break leaves id
    // at R.id.iv_anim_right_1, and the exception names that id.
    missingId: {
      id = R.id.iv_anim_left_1;
      ImageView ivAnimLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimLeft1 == null) {
        break missingId;
      }

      id = R.id.iv_anim_left_2;
      ImageView ivAnimLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_anim_right_1;
      ImageView ivAnimRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimRight1 == null) {
        break missingId;
      }

      id = R.id.iv_anim_right_2;
      ImageView ivAnimRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimRight2 == null) {
        break missingId;
      }

      id = R.id.iv_rank_label;
      ImageView ivRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRankLabel == null) {
        break missingId;
      }

      id = R.id.tv_rank_label_bg;
      // The only TextView lookup. If a view with this id exists but is not a TextView, the
      // assignment fails with ClassCastException rather than returning null.
      TextView tvRankLabelBg = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLabelBg == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views, so none of the stored fields is null.
      return new WidgetRankLabelBinding(rootView, ivAnimLeft1, ivAnimLeft2, ivAnimRight1,
          ivAnimRight2, ivRankLabel, tvRankLabelBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
