/*
 * Binds the twelve required children of the activity_merits_rank_list_mine layout to public final
 * fields under a LinearLayout root: three LinearLayout rows and nine TextViews. Either inflate
 * overload builds the tree and passes its root to bind. bind resolves the ids in a fixed order and
 * throws on the first one absent, so a returned binding has every field non-null. Fields are set
 * once in the private constructor, so a re-inflated layout needs a new bind call.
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

public final class ActivityMeritsRankListMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is declared a TextView. bind's generic lookup casts to that type, so replacing the
   * widget at btn_add_bless_words with a view that does not extend TextView makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView btnAddBlessWords;

  /**
   * The three row containers share their today, total and week suffixes with the tvMerits and
   * tvRank fields. The binding does not record which views sit inside which row.
   */
  @NonNull
  public final LinearLayout llRankToday;

  @NonNull
  public final LinearLayout llRankTotal;

  @NonNull
  public final LinearLayout llRankWeek;

  @NonNull
  public final TextView tvBlessWords;

  @NonNull
  public final TextView tvBlessWordsLabel;

  @NonNull
  public final TextView tvMeritsToday;

  @NonNull
  public final TextView tvMeritsTotal;

  @NonNull
  public final TextView tvMeritsWeek;

  @NonNull
  public final TextView tvRankToday;

  @NonNull
  public final TextView tvRankTotal;

  @NonNull
  public final TextView tvRankWeek;

  /**
   * This constructor is private; bind is its only caller, and the argument order must match the
   * field order.
   */
  private ActivityMeritsRankListMineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddBlessWords, @NonNull LinearLayout llRankToday,
      @NonNull LinearLayout llRankTotal, @NonNull LinearLayout llRankWeek,
      @NonNull TextView tvBlessWords, @NonNull TextView tvBlessWordsLabel,
      @NonNull TextView tvMeritsToday, @NonNull TextView tvMeritsTotal,
      @NonNull TextView tvMeritsWeek, @NonNull TextView tvRankToday,
      @NonNull TextView tvRankTotal, @NonNull TextView tvRankWeek) {
    this.rootView = rootView;
    this.btnAddBlessWords = btnAddBlessWords;
    this.llRankToday = llRankToday;
    this.llRankTotal = llRankTotal;
    this.llRankWeek = llRankWeek;
    this.tvBlessWords = tvBlessWords;
    this.tvBlessWordsLabel = tvBlessWordsLabel;
    this.tvMeritsToday = tvMeritsToday;
    this.tvMeritsTotal = tvMeritsTotal;
    this.tvMeritsWeek = tvMeritsWeek;
    this.tvRankToday = tvRankToday;
    this.tvRankTotal = tvRankTotal;
    this.tvRankWeek = tvRankWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, the same object rather than a copy.
    return rootView;
  }

  @NonNull
  public static ActivityMeritsRankListMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and its XML layout params are not resolved
    // against any container; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeritsRankListMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_merits_rank_list_mine, parent, false);
    // Precondition: attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeritsRankListMineBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks matters only for the error. If both btn_add_bless_words and
      // tv_rank_week are absent, the message names btn_add_bless_words.
      id = R.id.btn_add_bless_words;
      TextView btnAddBlessWords = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBlessWords == null) {
        break missingId;
      }

      id = R.id.ll_rank_today;
      LinearLayout llRankToday = ViewBindings.findChildViewById(rootView, id);
      if (llRankToday == null) {
        break missingId;
      }

      id = R.id.ll_rank_total;
      LinearLayout llRankTotal = ViewBindings.findChildViewById(rootView, id);
      if (llRankTotal == null) {
        break missingId;
      }

      id = R.id.ll_rank_week;
      LinearLayout llRankWeek = ViewBindings.findChildViewById(rootView, id);
      if (llRankWeek == null) {
        break missingId;
      }

      // tv_bless_words and tv_bless_words_label are two separate required ids; a layout that keeps
      // only one of them still fails here.
      id = R.id.tv_bless_words;
      TextView tvBlessWords = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessWords == null) {
        break missingId;
      }

      id = R.id.tv_bless_words_label;
      TextView tvBlessWordsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessWordsLabel == null) {
        break missingId;
      }

      id = R.id.tv_merits_today;
      TextView tvMeritsToday = ViewBindings.findChildViewById(rootView, id);
      if (tvMeritsToday == null) {
        break missingId;
      }

      id = R.id.tv_merits_total;
      TextView tvMeritsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeritsTotal == null) {
        break missingId;
      }

      id = R.id.tv_merits_week;
      TextView tvMeritsWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvMeritsWeek == null) {
        break missingId;
      }

      id = R.id.tv_rank_today;
      TextView tvRankToday = ViewBindings.findChildViewById(rootView, id);
      if (tvRankToday == null) {
        break missingId;
      }

      id = R.id.tv_rank_total;
      TextView tvRankTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTotal == null) {
        break missingId;
      }

      id = R.id.tv_rank_week;
      TextView tvRankWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvRankWeek == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twelve lookups succeed. A root of another
      // type then throws ClassCastException rather than the missing-view error.
      return new ActivityMeritsRankListMineBinding((LinearLayout) rootView, btnAddBlessWords,
          llRankToday, llRankTotal, llRankWeek, tvBlessWords, tvBlessWordsLabel, tvMeritsToday,
          tvMeritsTotal, tvMeritsWeek, tvRankToday, tvRankTotal, tvRankWeek);
    }
    // getResourceName turns the int id into its package:id/name text. An id unknown to these
    // resources would throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
