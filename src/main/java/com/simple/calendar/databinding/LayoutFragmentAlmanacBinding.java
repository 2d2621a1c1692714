/*
 * Binds layout_fragment_almanac: a LinearLayout root holding one RecyclerView. bind finds the
 * RecyclerView under the root and either returns a binding with it set or throws a
 * NullPointerException naming the missing id.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class LayoutFragmentAlmanacBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once a binding exists, because bind throws rather than construct without it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private LayoutFragmentAlmanacBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout parameters only; attaching happens in the next step, so a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_fragment_almanac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAlmanacBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This id comes from the com.velrito.calendar R class, not this package's R; both must resolve
      // to the same id in the inflated layout.
      id = com.velrito.calendar.R.id.recyclerView;
      // The result is cast to RecyclerView on assignment; a different view type under this id
      // throws ClassCastException instead of reaching the missing-id path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutFragmentAlmanacBinding((LinearLayout) rootView, recyclerView);
    }
    // Only reached through the break, where id holds the recyclerView id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
