/*
 * Holds typed references to the views of the fragment_pray_god_add layout, so callers reach each
 * one without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind looks up twenty views by id in a fixed order and builds an instance only when every one is
 * found, so no public field is ever null. If an id is absent it throws a NullPointerException
 * naming that id, and no binding object is created.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

public final class FragmentPrayGodAddBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAddBuddha;

  @NonNull
  public final ImageView btnDrawTag;

  @NonNull
  public final ImageView btnLantern;

  @NonNull
  public final ImageView btnRankList;

  @NonNull
  public final TextView btnServe;

  @NonNull
  public final FrameLayout bxmAdContainer;

  @NonNull
  public final ConstraintLayout clLightWrap;

  /**
   * A Guideline draws nothing, yet bind treats it like any other view: a layout without
   * guideline_buddha makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBuddha;

  @NonNull
  public final ImageView icBuddhaBackground;

  @NonNull
  public final ImageView ivBuddha;

  @NonNull
  public final ImageView ivOblationCandleLeft;

  @NonNull
  public final ImageView ivOblationCandleRight;

  @NonNull
  public final ImageView ivOblationDeskSide;

  @NonNull
  public final ImageView ivOblationDeskTop;

  @NonNull
  public final ImageView ivOblationFlowerLeft;

  @NonNull
  public final ImageView ivOblationFlowerRight;

  @NonNull
  public final ImageView ivOblationFruitLeft;

  @NonNull
  public final ImageView ivOblationFruitRight;

  @NonNull
  public final ImageView ivOblationIncense;

  @NonNull
  public final ImageView ivOblationWater;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check. Sixteen of the parameters are ImageView, so swapping two of them in the call from
   * bind would still compile but would wire the wrong views to fields.
   */
  private FragmentPrayGodAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAddBuddha,
      @NonNull ImageView btnDrawTag, @NonNull ImageView btnLantern, @NonNull ImageView btnRankList,
      @NonNull TextView btnServe, @NonNull FrameLayout bxmAdContainer,
      @NonNull ConstraintLayout clLightWrap, @NonNull Guideline guidelineBuddha,
      @NonNull ImageView icBuddhaBackground, @NonNull ImageView ivBuddha,
      @NonNull ImageView ivOblationCandleLeft, @NonNull ImageView ivOblationCandleRight,
      @NonNull ImageView ivOblationDeskSide, @NonNull ImageView ivOblationDeskTop,
      @NonNull ImageView ivOblationFlowerLeft, @NonNull ImageView ivOblationFlowerRight,
      @NonNull ImageView ivOblationFruitLeft, @NonNull ImageView ivOblationFruitRight,
      @NonNull ImageView ivOblationIncense, @NonNull ImageView ivOblationWater) {
    this.rootView = rootView;
    this.btnAddBuddha = btnAddBuddha;
    this.btnDrawTag = btnDrawTag;
    this.btnLantern = btnLantern;
    this.btnRankList = btnRankList;
    this.btnServe = btnServe;
    this.bxmAdContainer = bxmAdContainer;
    this.clLightWrap = clLightWrap;
    this.guidelineBuddha = guidelineBuddha;
    this.icBuddhaBackground = icBuddhaBackground;
    this.ivBuddha = ivBuddha;
    this.ivOblationCandleLeft = ivOblationCandleLeft;
    this.ivOblationCandleRight = ivOblationCandleRight;
    this.ivOblationDeskSide = ivOblationDeskSide;
    this.ivOblationDeskTop = ivOblationDeskTop;
    this.ivOblationFlowerLeft = ivOblationFlowerLeft;
    this.ivOblationFlowerRight = ivOblationFlowerRight;
    this.ivOblationFruitLeft = ivOblationFruitLeft;
    this.ivOblationFruitRight = ivOblationFruitRight;
    this.ivOblationIncense = ivOblationIncense;
    this.ivOblationWater = ivOblationWater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root instead of looking it up, so repeated calls give the same view that
    // was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentPrayGodAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a parent and is not attached; the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayGodAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent rather than the layout root, and bind needs the layout root. Passing parent still
    // lets the inflater build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.fragment_pray_god_add, parent, false);
    if (attachToParent) {
      // Adding the view here gives the same end state as attachToRoot true while root stays the
      // layout's own root. parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayGodAddBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id last tried,
    // which is the one that was not found.
    int id;
    // A break skips the return and lands on the throw below; the block ends normally only by
    // returning. Lookups stop at the first absent view, so only that one is reported even if
    // several are absent.
    missingId: {
      id = R.id.btn_add_buddha;
      // findChildViewById returns null when no view under rootView has this id. A view that exists
      // but has another class fails here with ClassCastException instead of reaching the null
      // check.
      ImageView btnAddBuddha = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBuddha == null) {
        break missingId;
      }

      id = R.id.btn_draw_tag;
      ImageView btnDrawTag = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawTag == null) {
        break missingId;
      }

      id = R.id.btn_lantern;
      ImageView btnLantern = ViewBindings.findChildViewById(rootView, id);
      if (btnLantern == null) {
        break missingId;
      }

      id = R.id.btn_rank_list;
      ImageView btnRankList = ViewBindings.findChildViewById(rootView, id);
      if (btnRankList == null) {
        break missingId;
      }

      id = R.id.btn_serve;
      TextView btnServe = ViewBindings.findChildViewById(rootView, id);
      if (btnServe == null) {
        break missingId;
      }

      id = R.id.bxm_ad_container;
      FrameLayout bxmAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bxmAdContainer == null) {
        break missingId;
      }

      id = R.id.cl_light_wrap;
      ConstraintLayout clLightWrap = ViewBindings.findChildViewById(rootView, id);
      if (clLightWrap == null) {
        break missingId;
      }

      id = R.id.guideline_buddha;
      Guideline guidelineBuddha = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBuddha == null) {
        break missingId;
      }

      id = R.id.ic_buddha_background;
      ImageView icBuddhaBackground = ViewBindings.findChildViewById(rootView, id);
      if (icBuddhaBackground == null) {
        break missingId;
      }

      id = R.id.iv_buddha;
      ImageView ivBuddha = ViewBindings.findChildViewById(rootView, id);
      if (ivBuddha == null) {
        break missingId;
      }

      id = R.id.iv_oblation_candle_left;
      ImageView ivOblationCandleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationCandleLeft == null) {
        break missingId;
      }

      id = R.id.iv_oblation_candle_right;
      ImageView ivOblationCandleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationCandleRight == null) {
        break missingId;
      }

      id = R.id.iv_oblation_desk_side;
      ImageView ivOblationDeskSide = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationDeskSide == null) {
        break missingId;
      }

      id = R.id.iv_oblation_desk_top;
      ImageView ivOblationDeskTop = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationDeskTop == null) {
        break missingId;
      }

      id = R.id.iv_oblation_flower_left;
      ImageView ivOblationFlowerLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationFlowerLeft == null) {
        break missingId;
      }

      id = R.id.iv_oblation_flower_right;
      ImageView ivOblationFlowerRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationFlowerRight == null) {
        break missingId;
      }

      id = R.id.iv_oblation_fruit_left;
      ImageView ivOblationFruitLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationFruitLeft == null) {
        break missingId;
      }

      id = R.id.iv_oblation_fruit_right;
      ImageView ivOblationFruitRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationFruitRight == null) {
        break missingId;
      }

      id = R.id.iv_oblation_incense;
      ImageView ivOblationIncense = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationIncense == null) {
        break missingId;
      }

      id = R.id.iv_oblation_water;
      ImageView ivOblationWater = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationWater == null) {
        break missingId;
      }

      // Requires rootView itself to be a ConstraintLayout; any other root fails with
      // ClassCastException even after all twenty lookups succeed.
      return new FragmentPrayGodAddBinding((ConstraintLayout) rootView, btnAddBuddha, btnDrawTag,
          btnLantern, btnRankList, btnServe, bxmAdContainer, clLightWrap, guidelineBuddha,
          icBuddhaBackground, ivBuddha, ivOblationCandleLeft, ivOblationCandleRight,
          ivOblationDeskSide, ivOblationDeskTop, ivOblationFlowerLeft, ivOblationFlowerRight,
          ivOblationFruitLeft, ivOblationFruitRight, ivOblationIncense, ivOblationWater);
    }
    // Turns the numeric id back into its full package:type/entry name, so if btn_lantern is the
    // first view absent, the message ends with id/btn_lantern.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
