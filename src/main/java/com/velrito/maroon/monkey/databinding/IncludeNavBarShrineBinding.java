/*
 * Binds a navigation bar layout with only a back image and a title text, inflated directly into a
 * caller's parent. The parent is the root for both searching and getRoot, and bind reports the
 * first missing ID as a NullPointerException.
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

public final class IncludeNavBarShrineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  private IncludeNavBarShrineBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavBarShrineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views join parent immediately; parent is then the only view that bind can search.
    inflater.inflate(R.layout.include_nav_bar_shrine, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeNavBarShrineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, back image first, title second; if tv_title alone is missing, id still
    // holds R.id.tv_title when the block is left.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeNavBarShrineBinding(rootView, btnBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
