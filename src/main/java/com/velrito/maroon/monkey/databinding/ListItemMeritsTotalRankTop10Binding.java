/*
 * Binds eight children of a list item rooted in a LinearLayout: btnCandleWish, ivAvatar,
 * rankLabelView, rlAvatar, tvBlessWords, tvMerits, tvName and tvNumber. inflate creates the tree
 * from list_item_merits_total_rank_top_10 and passes the root to bind. bind looks up all eight
 * children in that fixed order and builds the holder only if each is found. The first missing id
 * aborts the lookup and is reported in a NullPointerException, and a root that is not a
 * LinearLayout fails at the cast.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.ui.widget.RankLabelView;

public final class ListItemMeritsTotalRankTop10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCandleWish;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * Typed as the app's own RankLabelView, so the view with id rank_label_view must be that class
   * or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final RankLabelView rankLabelView;

  /**
   * rlAvatar is a RelativeLayout bound in addition to ivAvatar. Both ids are required, so removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvBlessWords;

  @NonNull
  public final TextView tvMerits;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * The constructor only stores its nine arguments; all checking happens in bind before it is
   * called.
   */
  private ListItemMeritsTotalRankTop10Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCandleWish, @NonNull RoundedImageView ivAvatar,
      @NonNull RankLabelView rankLabelView, @NonNull RelativeLayout rlAvatar,
      @NonNull TextView tvBlessWords, @NonNull TextView tvMerits, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnCandleWish = btnCandleWish;
    this.ivAvatar = ivAvatar;
    this.rankLabelView = rankLabelView;
    this.rlAvatar = rlAvatar;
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
  public static ListItemMeritsTotalRankTop10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMeritsTotalRankTop10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_merits_total_rank_top_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMeritsTotalRankTop10Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and then looks it up, so when a lookup returns null, id names
    // exactly that view. For example, if rl_avatar and tv_name are both absent, rl_avatar is
    // reported because it comes earlier.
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

      id = R.id.rank_label_view;
      RankLabelView rankLabelView = ViewBindings.findChildViewById(rootView, id);
      if (rankLabelView == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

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

      // Reached only when all eight lookups succeeded; the cast of rootView happens here, after
      // the searches.
      return new ListItemMeritsTotalRankTop10Binding((LinearLayout) rootView, btnCandleWish,
          ivAvatar, rankLabelView, rlAvatar, tvBlessWords, tvMerits, tvName, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
