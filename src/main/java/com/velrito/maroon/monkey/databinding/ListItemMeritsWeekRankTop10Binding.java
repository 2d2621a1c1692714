/*
 * Holds references to six child views of a list item rooted in a LinearLayout: btnCandleWish,
 * ivAvatar, tvBlessWords, tvMerits, tvName and tvNumber. inflate builds the tree from
 * list_item_merits_week_rank_top_10 and passes it to bind. bind resolves the six ids in order and
 * returns a holder only if every one is present; otherwise it throws with the name of the first
 * missing id.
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

/**
 * Unlike ListItemMeritsTotalRankTop10Binding, this holder has no rankLabelView or rlAvatar, so
 * bind succeeds against a layout that lacks those ids.
 */
public final class ListItemMeritsWeekRankTop10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCandleWish;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvBlessWords;

  @NonNull
  public final TextView tvMerits;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ListItemMeritsWeekRankTop10Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCandleWish, @NonNull RoundedImageView ivAvatar,
      @NonNull TextView tvBlessWords, @NonNull TextView tvMerits, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnCandleWish = btnCandleWish;
    this.ivAvatar = ivAvatar;
    this.tvBlessWords = tvBlessWords;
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
  public static ListItemMeritsWeekRankTop10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMeritsWeekRankTop10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and attachToParent alone decides whether
    // parent.addView runs. Passing true with a null parent therefore throws.
    View root = inflater.inflate(R.layout.list_item_merits_week_rank_top_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMeritsWeekRankTop10Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_candle_wish;
      TextView btnCandleWish = ViewBindings.findChildViewById(rootView, id);
      if (btnCandleWish == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // tv_bless_words is checked third. The view with that id must be a TextView, or the
      // assignment throws ClassCastException before the null check.
      id = R.id.tv_bless_words;
      TextView tvBlessWords = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessWords == null) {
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

      return new ListItemMeritsWeekRankTop10Binding((LinearLayout) rootView, btnCandleWish, ivAvatar,
          tvBlessWords, tvMerits, tvName, tvNumber);
    }
    // getResourceName turns the failed id into package:type/entry form, so the message reads
    // Missing required view with ID: followed by a name ending in, for example, id/tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
