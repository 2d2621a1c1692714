/*
 * Binds a small layout whose ConstraintLayout root holds a Guideline. bind checks for that one
 * child and exposes the root twice, as the private root and as the public llError field. Both
 * inflate overloads end in bind.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

/**
 * A view binding for the {@code R.layout.include_loading_error} layout.
 */
public final class IncludeLoadingErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Not found by id: bind assigns the root itself, so this field and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llError;

  private IncludeLoadingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout llError) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.llError = llError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false, and a given parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.include_loading_error, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadingErrorBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    // If the guideline lookup fails, the break skips the return and id still holds its id for the
    // message.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Cast once here and again in the return, so a root of any other type fails with
      // ClassCastException.
      ConstraintLayout llError = (ConstraintLayout) rootView;

      // Passes the same root object as both rootView and llError.
      return new IncludeLoadingErrorBinding((ConstraintLayout) rootView, guideline, llError);
    }
    // Only reachable when the guideline is missing. The id is turned into its package:type/entry
    // name and raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
