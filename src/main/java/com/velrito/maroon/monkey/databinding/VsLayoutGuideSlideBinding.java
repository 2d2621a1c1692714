/*
 * Wraps a layout whose root is a GuideSlideView, exposing it as slideView; the inflate overloads
 * create the view and pass it to bind, and bind rejects null before casting.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.ui.widget.GuideSlideView;

public final class VsLayoutGuideSlideBinding implements ViewBinding {
  @NonNull
  private final GuideSlideView rootView;

  @NonNull
  public final GuideSlideView slideView;

  private VsLayoutGuideSlideBinding(@NonNull GuideSlideView rootView,
      @NonNull GuideSlideView slideView) {
    this.rootView = rootView;
    this.slideView = slideView;
  }

  @Override
  @NonNull
  public GuideSlideView getRoot() {
    return rootView;
  }

  @NonNull
  public static VsLayoutGuideSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsLayoutGuideSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vs_layout_guide_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsLayoutGuideSlideBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and yield a binding with null fields, so it is
    // stopped here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // slideView and rootView are the same object; any other root type throws ClassCastException.
    GuideSlideView slideView = (GuideSlideView) rootView;

    return new VsLayoutGuideSlideBinding((GuideSlideView) rootView, slideView);
  }
}
