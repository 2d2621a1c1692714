/*
 * Wraps a layout whose root is a single ListView, exposed as listView; inflate builds the view
 * from the layout resource and hands it to bind, which casts it without any child lookup.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrito.maroon.monkey.R;

public final class SpinnerWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView listView;

  private SpinnerWindowLayoutBinding(@NonNull ListView rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerWindowLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // listView and rootView hold the same ListView; a root of any other type throws
    // ClassCastException here.
    ListView listView = (ListView) rootView;

    return new SpinnerWindowLayoutBinding((ListView) rootView, listView);
  }
}
