/*
 * Attaches a layout holding a web view and a progress bar under a caller's container and binds
 * both to fields. inflate adds the views to parent and then binds from parent, so parent is the
 * root that getRoot returns. bind throws, naming the missing id, if either view is absent.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

import java.util.Objects;

/**
 * ViewBinding implementation for widget_webview.xml
 */
public final class WidgetWebviewBinding implements ViewBinding {
  /** Root view of this binding. */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webViewCore;

  private WidgetWebviewBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull WebView webViewCore) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webViewCore = webViewCore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // A non-null parent makes this inflate attach the views to it, and the bind below then
    // searches under parent.
    inflater.inflate(R.layout.widget_webview, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // progress_bar is checked before web_view_core, so when both are missing only progress_bar is
    // named in the exception.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view_core;
      WebView webViewCore = ViewBindings.findChildViewById(rootView, id);
      if (webViewCore == null) {
        break missingId;
      }

      return new WidgetWebviewBinding(rootView, progressBar, webViewCore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
