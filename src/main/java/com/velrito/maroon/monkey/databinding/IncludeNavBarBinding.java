/*
 * Binds a navigation bar layout whose views are placed straight into a caller's container. inflate
 * adds the layout's views into the given parent, then bind searches that parent for a back image,
 * a right-side image, a right-side text and a title text. The parent becomes the root, so getRoot
 * returns the container passed in rather than a new view. bind can also be used on its own, on any
 * view that already holds these children.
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

public final class IncludeNavBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnRightImg;

  @NonNull
  public final TextView btnRightTxt;

  @NonNull
  public final TextView tvTitle;

  private IncludeNavBarBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnRightImg, @NonNull TextView btnRightTxt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRightImg = btnRightImg;
    this.btnRightTxt = btnRightTxt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so
    // parent is the view that bind must search and keep as root.
    inflater.inflate(R.layout.include_nav_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeNavBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the first ID not
    // found; if btn_back is present but btn_right_img is absent, the exception names
    // btn_right_img.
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

      id = R.id.btn_right_txt;
      TextView btnRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnRightTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeNavBarBinding(rootView, btnBack, btnRightImg, btnRightTxt, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
