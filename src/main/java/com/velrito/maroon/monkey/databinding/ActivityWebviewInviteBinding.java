/*
 * Binds the activity_webview_invite layout, which has a FrameLayout root holding a close ImageView
 * and a ProgressWebView. inflate creates the tree and passes the root to bind. bind looks up
 * btn_close and then web_view, and builds the binding only when both are present. If either view
 * is missing, it throws a NullPointerException naming the first id it could not find.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.ui.widget.ProgressWebView;

public final class ActivityWebviewInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ProgressWebView webView;

  private ActivityWebviewInviteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; false keeps the returned view
    // as the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_webview_invite, parent, false);
    // When attaching, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewInviteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // btn_close is checked first, so if both views are missing, the message names btn_close rather
    // than web_view.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.web_view;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Unlike the other activity layouts, this root is a FrameLayout; binding a root of another
      // type raises ClassCastException here.
      return new ActivityWebviewInviteBinding((FrameLayout) rootView, btnClose, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
