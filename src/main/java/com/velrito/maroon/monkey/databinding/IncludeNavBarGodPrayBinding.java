/*
 * Binds a navigation bar layout that holds a back image, a right-side image, two action containers
 * and a Banner from the pager2banner library. The layout's views are inflated directly into a
 * caller's parent, which then serves as both the search root for bind and the value returned by
 * getRoot. bind checks the five IDs in a fixed order and fails on the first one missing, so a
 * binding object exists only when every field is non-null.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;
import com.to.aboomy.pager2banner.Banner;

import java.util.Objects;

public final class IncludeNavBarGodPrayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnRightImg;

  @NonNull
  public final LinearLayout llLeftAction;

  @NonNull
  public final LinearLayout llRightAction;

  @NonNull
  public final Banner marqueeTop;

  private IncludeNavBarGodPrayBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnRightImg, @NonNull LinearLayout llLeftAction,
      @NonNull LinearLayout llRightAction, @NonNull Banner marqueeTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRightImg = btnRightImg;
    this.llLeftAction = llLeftAction;
    this.llRightAction = llRightAction;
    this.marqueeTop = marqueeTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavBarGodPrayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null parent attaches the views to it, so bind(parent) finds them and
    // the binding does not own a root view of its own.
    inflater.inflate(R.layout.include_nav_bar_god_pray, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeNavBarGodPrayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it still holds the ID that failed;
    // for example, if both images and ll_left_action resolve but ll_right_action does not, the
    // message names ll_right_action.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_right_img;
      ImageView btnRightImg = ViewBindings.findChildViewById(rootView, id);
      if (btnRightImg == null) {
        break missingId;
      }

      id = R.id.ll_left_action;
      LinearLayout llLeftAction = ViewBindings.findChildViewById(rootView, id);
      if (llLeftAction == null) {
        break missingId;
      }

      id = R.id.ll_right_action;
      LinearLayout llRightAction = ViewBindings.findChildViewById(rootView, id);
      if (llRightAction == null) {
        break missingId;
      }

      id = R.id.marquee_top;
      Banner marqueeTop = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTop == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new IncludeNavBarGodPrayBinding(rootView, btnBack, btnRightImg, llLeftAction,
          llRightAction, marqueeTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
