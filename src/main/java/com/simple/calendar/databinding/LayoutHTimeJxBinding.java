/*
 * Binds layout_h_time_jx: a FrameLayout root with ten children of mixed types, namely three plain
 * Views, a RelativeLayout, a FrameLayout and five TextViews. inflate loads the layout and defers
 * to bind, which looks each one up by id in field order and constructs the binding only once every
 * view is found. The container id comes from a second R class, while the rest use the local one. A
 * failed lookup ends the search and is reported by resource name in a NullPointerException.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class LayoutHTimeJxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * baseLine, line2 and line3 are bound as plain Views, so only View methods apply without a cast.
   */
  @NonNull
  public final View baseLine;

  @NonNull
  public final RelativeLayout container;

  /**
   * containerGroup is a FrameLayout found by its own id and is separate from the root, which is
   * also a FrameLayout.
   */
  @NonNull
  public final FrameLayout containerGroup;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvJxStr;

  @NonNull
  public final TextView tvTimeFullName;

  @NonNull
  public final TextView tvTimeStr;

  @NonNull
  public final TextView tvZhiShen;

  @NonNull
  public final TextView zsExplain;

  /**
   * Private, so bind is the only caller; the argument order must match the return statement in
   * bind.
   */
  private LayoutHTimeJxBinding(@NonNull FrameLayout rootView, @NonNull View baseLine,
      @NonNull RelativeLayout container, @NonNull FrameLayout containerGroup, @NonNull View line2,
      @NonNull View line3, @NonNull TextView tvJxStr, @NonNull TextView tvTimeFullName,
      @NonNull TextView tvTimeStr, @NonNull TextView tvZhiShen, @NonNull TextView zsExplain) {
    this.rootView = rootView;
    this.baseLine = baseLine;
    this.container = container;
    this.containerGroup = containerGroup;
    this.line2 = line2;
    this.line3 = line3;
    this.tvJxStr = tvJxStr;
    this.tvTimeFullName = tvTimeFullName;
    this.tvTimeStr = tvTimeStr;
    this.tvZhiShen = tvZhiShen;
    this.zsExplain = zsExplain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHTimeJxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHTimeJxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_h_time_jx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHTimeJxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order decides which id is reported: if both line2 and zsExplain are missing, the
    // error names line2 because the block exits at the first null.
    missingId: {
      id = R.id.baseLine;
      View baseLine = ViewBindings.findChildViewById(rootView, id);
      if (baseLine == null) {
        break missingId;
      }

      // container is looked up by an id from com.velrito.calendar.R, not the local R, and must be a
      // RelativeLayout.
      id = com.velrito.calendar.R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerGroup;
      FrameLayout containerGroup = ViewBindings.findChildViewById(rootView, id);
      if (containerGroup == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tvJxStr;
      TextView tvJxStr = ViewBindings.findChildViewById(rootView, id);
      if (tvJxStr == null) {
        break missingId;
      }

      id = R.id.tvTimeFullName;
      TextView tvTimeFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFullName == null) {
        break missingId;
      }

      id = R.id.tvTimeStr;
      TextView tvTimeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStr == null) {
        break missingId;
      }

      id = R.id.tvZhiShen;
      TextView tvZhiShen = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiShen == null) {
        break missingId;
      }

      id = R.id.zsExplain;
      TextView zsExplain = ViewBindings.findChildViewById(rootView, id);
      if (zsExplain == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new LayoutHTimeJxBinding((FrameLayout) rootView, baseLine, container, containerGroup,
          line2, line3, tvJxStr, tvTimeFullName, tvTimeStr, tvZhiShen, zsExplain);
    }
    // id still holds the failed lookup, so the message names exactly the first view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
