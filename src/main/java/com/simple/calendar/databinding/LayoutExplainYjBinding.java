/*
 * Binds the layout_explain_yj layout: its LinearLayout root, two LinearLayout children jContainer
 * and yContainer, and the TextView tvMenuTitle. inflate builds the view tree and hands it to bind,
 * which checks the three children in a fixed order. It either returns a binding with all of them
 * set or throws a NullPointerException naming the first absent id.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class LayoutExplainYjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the lookup in bind must find a LinearLayout (or subclass) under this
   * id.
   */
  @NonNull
  public final LinearLayout jContainer;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final LinearLayout yContainer;

  private LayoutExplainYjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout jContainer,
      @NonNull TextView tvMenuTitle, @NonNull LinearLayout yContainer) {
    this.rootView = rootView;
    this.jContainer = jContainer;
    this.tvMenuTitle = tvMenuTitle;
    this.yContainer = yContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExplainYjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExplainYjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches this with a null parent and false, giving a detached root
    // with no parent to supply layout parameters.
    View root = inflater.inflate(R.layout.layout_explain_yj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExplainYjBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.jContainer;
      // The generic lookup result is cast to LinearLayout on assignment, so a view of another type
      // under jContainer's id throws ClassCastException here rather than breaking out.
      LinearLayout jContainer = ViewBindings.findChildViewById(rootView, id);
      if (jContainer == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.yContainer;
      LinearLayout yContainer = ViewBindings.findChildViewById(rootView, id);
      if (yContainer == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind fails with ClassCastException if handed a
      // view of another type.
      return new LayoutExplainYjBinding((LinearLayout) rootView, jContainer, tvMenuTitle,
          yContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
