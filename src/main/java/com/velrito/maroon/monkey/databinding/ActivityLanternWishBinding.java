/*
 * Binds the activity_lantern_wish layout the same way as the lantern binding: the inflate methods
 * inflate detached, optionally attach to the parent, then call bind, which resolves six required
 * children by ID and throws a NullPointerException naming the first one missing. The root must be
 * a LinearLayout and is cast only after all lookups succeed.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

public final class ActivityLanternWishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNextStep;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etWishContent;

  /**
   * A constraint Guideline bound under a LinearLayout root; bind only requires that some
   * descendant has this ID, not that it is a direct child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  private ActivityLanternWishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNextStep, @NonNull View divider, @NonNull EditText etWishContent,
      @NonNull Guideline guideline, @NonNull ImageView ivImage, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.divider = divider;
    this.etWishContent = etWishContent;
    this.guideline = guideline;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanternWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanternWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated view itself, not the parent;
    // attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lantern_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanternWishBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      TextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      // Any View type satisfies this lookup, so only absence of the divider ID can fail it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_wish_content;
      EditText etWishContent = ViewBindings.findChildViewById(rootView, id);
      if (etWishContent == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root of another type fails here with
      // ClassCastException.
      return new ActivityLanternWishBinding((LinearLayout) rootView, btnNextStep, divider,
          etWishContent, guideline, ivImage, tvDesc);
    }
    // id still holds the ID whose lookup returned null; for example btn_next_step when that view
    // is absent, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
