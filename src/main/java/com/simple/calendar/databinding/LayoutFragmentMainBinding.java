/*
 * Binds layout_fragment_main, whose root is an SBLinearLayout holding a FrameLayout named
 * container2. bind finds container2 under the root and returns the binding, or throws a
 * NullPointerException naming its id when it is absent.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;
import com.simple.widget.view.SBLinearLayout;

public final class LayoutFragmentMainBinding implements ViewBinding {
  /**
   * Declared as SBLinearLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final SBLinearLayout rootView;

  @NonNull
  public final FrameLayout container2;

  private LayoutFragmentMainBinding(@NonNull SBLinearLayout rootView,
      @NonNull FrameLayout container2) {
    this.rootView = rootView;
    this.container2 = container2;
  }

  @Override
  @NonNull
  public SBLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout parameters; attaching is the separate step
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container2;
      // A view under container2's id that is not a FrameLayout throws ClassCastException at this
      // assignment.
      FrameLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      // The root must be an SBLinearLayout or this cast throws ClassCastException.
      return new LayoutFragmentMainBinding((SBLinearLayout) rootView, container2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
