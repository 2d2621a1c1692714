/*
 * Binds a layout whose ConstraintLayout root holds back and right image buttons, a top
 * LinearLayout and a title TextView. The inflate overloads inflate the layout and then call bind,
 * and bind may also be given an already inflated view. bind looks up the four children in a fixed
 * order and throws, naming the first one missing. When all are found, the private constructor
 * stores them in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

/**
 * A view binding for the {@code R.layout.include_nab_bar_bg_image} layout.
 */
public final class IncludeNabBarBgImageBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout. It is exposed through getRoot(), not as
   * a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnRightImg;

  @NonNull
  public final LinearLayout llTopWrap;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and each argument has already passed a null check there.
   */
  private IncludeNabBarBgImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnRightImg,
      @NonNull LinearLayout llTopWrap, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRightImg = btnRightImg;
    this.llTopWrap = llTopWrap;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNabBarBgImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNabBarBgImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the layout root comes back from inflate. The parent, if
    // one is given, only provides the root's layout params.
    View root = inflater.inflate(R.layout.include_nab_bar_bg_image, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNabBarBgImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each miss breaks out with id holding the failed id. With btn_back and tv_title both absent,
    // the message names btn_back, since it is checked first.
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

      id = R.id.ll_top_wrap;
      LinearLayout llTopWrap = ViewBindings.findChildViewById(rootView, id);
      if (llTopWrap == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new IncludeNabBarBgImageBinding((ConstraintLayout) rootView, btnBack, btnRightImg,
          llTopWrap, tvTitle);
    }
    // Reached only after a break. getResourceName turns the numeric id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
