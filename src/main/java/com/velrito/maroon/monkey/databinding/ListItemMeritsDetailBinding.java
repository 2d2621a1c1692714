/*
 * Keeps the tvMerits, tvTime and tvTitle text views of a list item whose root is a LinearLayout.
 * inflate turns list_item_merits_detail into views and passes the root to bind. bind finds the
 * three children in that order and creates the holder only if all exist; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

public final class ListItemMeritsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMerits;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ListItemMeritsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMerits,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMerits = tvMerits;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMeritsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMeritsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_merits_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMeritsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both tv_merits and tv_title are absent, only tv_merits is reported, because the block
      // is left at the first null.
      id = R.id.tv_merits;
      TextView tvMerits = ViewBindings.findChildViewById(rootView, id);
      if (tvMerits == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after the lookups, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new ListItemMeritsDetailBinding((LinearLayout) rootView, tvMerits, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
