/*
 * Holds five child views of a list item rooted in a LinearLayout: btnCandleWish, ivAvatar,
 * tvMerits, tvName and tvNumber. inflate creates the tree from list_item_merits_rank and hands the
 * root to bind, which resolves the ids in that order. The holder is built only when every child is
 * found; the first missing id ends the search and is named in a NullPointerException.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velrito.maroon.monkey.R;

public final class ListItemMeritsRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCandleWish is typed as a TextView, so the view carrying btn_candle_wish must be a TextView
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnCandleWish;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvMerits;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Only bind reaches this constructor, once all five lookups have returned non-null values.
   */
  private ListItemMeritsRankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCandleWish, @NonNull RoundedImageView ivAvatar,
      @NonNull TextView tvMerits, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnCandleWish = btnCandleWish;
    this.ivAvatar = ivAvatar;
    this.tvMerits = tvMerits;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMeritsRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMeritsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_merits_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMeritsRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_candle_wish;
      TextView btnCandleWish = ViewBindings.findChildViewById(rootView, id);
      if (btnCandleWish == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // ivAvatar uses the RoundedImageView library class, so the layout must declare that type
      // under iv_avatar.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_merits;
      TextView tvMerits = ViewBindings.findChildViewById(rootView, id);
      if (tvMerits == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ListItemMeritsRankBinding((LinearLayout) rootView, btnCandleWish, ivAvatar,
          tvMerits, tvName, tvNumber);
    }
    // getResourceName expands the failed id into package:type/entry form, for example a name
    // ending in id/tv_number when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
