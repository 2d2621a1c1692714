/*
 * Binds layout_explain_item, exposing a LinearLayout eContainer and two TextViews beneath a
 * LinearLayout root. inflate creates the tree and hands it to bind, which resolves eContainer,
 * tvMenuTitle and tvMenuTitleExplain in that order, all through the imported R, and throws on the
 * first one missing.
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

public final class LayoutExplainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * eContainer is found by id among the root's descendants, so it is a separate view from rootView
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout eContainer;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvMenuTitleExplain;

  private LayoutExplainItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eContainer, @NonNull TextView tvMenuTitle,
      @NonNull TextView tvMenuTitleExplain) {
    this.rootView = rootView;
    this.eContainer = eContainer;
    this.tvMenuTitle = tvMenuTitle;
    this.tvMenuTitleExplain = tvMenuTitleExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExplainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExplainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false, then calling addView on request, keeps parent's layout
    // params while attaching only when asked; a null parent needs attachToParent false.
    View root = inflater.inflate(R.layout.layout_explain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExplainItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.eContainer;
      LinearLayout eContainer = ViewBindings.findChildViewById(rootView, id);
      if (eContainer == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuTitleExplain;
      TextView tvMenuTitleExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitleExplain == null) {
        break missingId;
      }

      // The root cast comes after all lookups; a root of another class throws ClassCastException
      // here.
      return new LayoutExplainItemBinding((LinearLayout) rootView, eContainer, tvMenuTitle,
          tvMenuTitleExplain);
    }
    // Example: with tvMenuTitle absent, id holds R.id.tvMenuTitle and the NullPointerException
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
