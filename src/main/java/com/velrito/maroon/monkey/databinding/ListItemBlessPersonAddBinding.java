/*
 * Wraps list_item_bless_person_add, whose root is a TextView, so the binding holds that one view
 * and looks up nothing below it. inflate delegates to bind, which rejects null and casts.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrito.maroon.monkey.R;

public final class ListItemBlessPersonAddBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemBlessPersonAddBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBlessPersonAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBlessPersonAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the TextView root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_bless_person_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBlessPersonAddBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime; this check fails fast with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    return new ListItemBlessPersonAddBinding((TextView) rootView);
  }
}
