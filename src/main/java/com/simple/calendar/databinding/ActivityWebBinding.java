/*
 * Binds the activity_web layout, exposing its LinearLayout root plus an ImageView, a
 * RelativeLayout, a TextView, a WebView and a FrameLayout as final fields. The inflate methods
 * inflate the layout and pass the root to bind. bind finds the five children in a fixed order and
 * either builds the binding or throws an exception naming the first id it could not find. Four ids
 * come from com.velrito.calendar.R and one, news_layout, comes from this package's R, so both
 * resource classes must hold ids present in this layout.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mFailed;

  @NonNull
  public final TextView mTitle;

  /**
   * Held as a plain reference; the binding neither configures the WebView nor loads anything into
   * it.
   */
  @NonNull
  public final WebView mWebView;

  /**
   * Named newsLayout in Java but found through the resource id news_layout.
   */
  @NonNull
  public final FrameLayout newsLayout;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mFailed, @NonNull TextView mTitle, @NonNull WebView mWebView,
      @NonNull FrameLayout newsLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mFailed = mFailed;
    this.mTitle = mTitle;
    this.mWebView = mWebView;
    this.newsLayout = newsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so parent only supplies layout params; attaching is
    // done next.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = com.velrito.calendar.R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.mFailed;
      RelativeLayout mFailed = ViewBindings.findChildViewById(rootView, id);
      if (mFailed == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // The only lookup here that uses this package's R instead of com.velrito.calendar.R.
      id = R.id.news_layout;
      FrameLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast needs a LinearLayout root.
      return new ActivityWebBinding((LinearLayout) rootView, ivBack, mFailed, mTitle, mWebView,
          newsLayout);
    }
    // id holds the failed lookup's id, resolved into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
