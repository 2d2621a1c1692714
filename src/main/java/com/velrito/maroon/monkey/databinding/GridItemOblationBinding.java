/*
 * Binds a layout rooted in a ConstraintLayout that holds an image, name and value texts, a nested
 * ConstraintLayout wrapping a served label, a row for the remaining duration, and a Guideline.
 * Both inflate overloads inflate the layout and then call bind. bind looks up the eight children
 * by id in a fixed order and throws at the first one it cannot find. When all are found, it passes
 * them to the private constructor, which stores them in final fields.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

/**
 * A view binding for the {@code R.layout.grid_item_oblation} layout.
 */
public final class GridItemOblationBinding implements ViewBinding {
  /**
   * The cast root from bind. getRoot() returns it, and it is never searched for by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clServedWrap;

  /**
   * Must be present in the layout, because bind rejects a root that lacks it, the same as for a
   * visible child.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llRemainingDuration;

  /**
   * The four TextView fields are filled from tv_name, tv_remaining_duration, tv_served and
   * tv_value, checked in that order.
   */
  @NonNull
  public final TextView tvName;

  /**
   * 剩余时长
   */
  @NonNull
  public final TextView tvRemainingDuration;

  @NonNull
  public final TextView tvServed;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so every instance comes from bind with all eight children already checked for null.
   */
  private GridItemOblationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clServedWrap, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivImage, @NonNull LinearLayout llRemainingDuration,
      @NonNull TextView tvName, @NonNull TextView tvRemainingDuration, @NonNull TextView tvServed,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clServedWrap = clServedWrap;
    this.guidelineTop = guidelineTop;
    this.ivImage = ivImage;
    this.llRemainingDuration = llRemainingDuration;
    this.tvName = tvName;
    this.tvRemainingDuration = tvRemainingDuration;
    this.tvServed = tvServed;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemOblationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemOblationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent. The
    // parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.grid_item_oblation, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemOblationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break exits with id still set to the lookup that failed. Only a complete lookup reaches
    // the return inside the block.
    missingId: {
      id = R.id.cl_served_wrap;
      ConstraintLayout clServedWrap = ViewBindings.findChildViewById(rootView, id);
      if (clServedWrap == null) {
        break missingId;
      }

      // cl_served_wrap is checked first and guideline_top second, so if both are missing, the
      // error names cl_served_wrap.
      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_remaining_duration;
      LinearLayout llRemainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (llRemainingDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remaining_duration;
      TextView tvRemainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDuration == null) {
        break missingId;
      }

      id = R.id.tv_served;
      TextView tvServed = ViewBindings.findChildViewById(rootView, id);
      if (tvServed == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child is found.
      return new GridItemOblationBinding((ConstraintLayout) rootView, clServedWrap, guidelineTop,
          ivImage, llRemainingDuration, tvName, tvRemainingDuration, tvServed, tvValue);
    }
    // Reached only by a break. The numeric id becomes a package:type/entry name for the message,
    // and a NullPointerException is thrown rather than a partial binding returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
