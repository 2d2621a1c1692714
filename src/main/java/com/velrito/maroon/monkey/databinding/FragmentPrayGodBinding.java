/*
 * Binds the fragment_pray_god layout to one object that holds its root and direct references to
 * thirty-one views inside it. Both inflate overloads end in bind, and bind is also the entry point
 * for a root that was inflated elsewhere. bind tries each id in a fixed order, and only when all
 * thirty-one are present does it call the private constructor, so every public field is non-null
 * once an instance exists. The first id that cannot be found stops the lookups and becomes the
 * subject of a NullPointerException, so a layout that lacks a required view fails at bind time
 * rather than when a field is first used.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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

public final class FragmentPrayGodBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuddhismFigure;

  @NonNull
  public final ImageView btnDrawTag;

  @NonNull
  public final ImageView btnLantern;

  @NonNull
  public final ImageView btnPray;

  @NonNull
  public final ImageView btnRankList;

  @NonNull
  public final TextView btnTaoismFigure;

  @NonNull
  public final FrameLayout bxmAdContainer;

  /**
   * The fl_ fields are FrameLayouts separate from the ImageViews with similar names; bind requires
   * both kinds, and each id must resolve to the declared class or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout flGoldenLight;

  @NonNull
  public final FrameLayout flOblationCandleLeft;

  @NonNull
  public final FrameLayout flOblationCandleRight;

  @NonNull
  public final FrameLayout flOblationIncense;

  /**
   * A Guideline draws nothing, but it is required like the other fields: a layout without
   * guideline_god makes bind throw.
   */
  @NonNull
  public final Guideline guidelineGod;

  @NonNull
  public final ImageView icGodBackground;

  @NonNull
  public final ImageView ivGod;

  @NonNull
  public final ImageView ivGodGoldenLight;

  @NonNull
  public final ImageView ivGodGoldenLightHalo;

  @NonNull
  public final ImageView ivOblationCandleFireLeft;

  @NonNull
  public final ImageView ivOblationCandleFireRight;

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
  public final ImageView ivOblationIncenseSmoke;

  @NonNull
  public final ImageView ivOblationWater;

  @NonNull
  public final ImageView ivPalmsTogether;

  /**
   * Holds the ViewStub itself, not what it inflates into. Inflating a ViewStub removes it from its
   * parent, so the reference stays valid afterwards, but a later bind on the same root would no
   * longer find vs_guide_slide there.
   */
  @NonNull
  public final ViewStub vsGuideSlide;

  /**
   * Private, so only bind creates instances, after every view has passed its null check. Most
   * parameters are ImageView or FrameLayout, so a swapped pair in the call from bind would still
   * compile yet attach views to the wrong fields; the argument order there must follow this list.
   */
  private FragmentPrayGodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBuddhismFigure, @NonNull ImageView btnDrawTag,
      @NonNull ImageView btnLantern, @NonNull ImageView btnPray, @NonNull ImageView btnRankList,
      @NonNull TextView btnTaoismFigure, @NonNull FrameLayout bxmAdContainer,
      @NonNull FrameLayout flGoldenLight, @NonNull FrameLayout flOblationCandleLeft,
      @NonNull FrameLayout flOblationCandleRight, @NonNull FrameLayout flOblationIncense,
      @NonNull Guideline guidelineGod, @NonNull ImageView icGodBackground, @NonNull ImageView ivGod,
      @NonNull ImageView ivGodGoldenLight, @NonNull ImageView ivGodGoldenLightHalo,
      @NonNull ImageView ivOblationCandleFireLeft, @NonNull ImageView ivOblationCandleFireRight,
      @NonNull ImageView ivOblationCandleLeft, @NonNull ImageView ivOblationCandleRight,
      @NonNull ImageView ivOblationDeskSide, @NonNull ImageView ivOblationDeskTop,
      @NonNull ImageView ivOblationFlowerLeft, @NonNull ImageView ivOblationFlowerRight,
      @NonNull ImageView ivOblationFruitLeft, @NonNull ImageView ivOblationFruitRight,
      @NonNull ImageView ivOblationIncense, @NonNull ImageView ivOblationIncenseSmoke,
      @NonNull ImageView ivOblationWater, @NonNull ImageView ivPalmsTogether,
      @NonNull ViewStub vsGuideSlide) {
    this.rootView = rootView;
    this.btnBuddhismFigure = btnBuddhismFigure;
    this.btnDrawTag = btnDrawTag;
    this.btnLantern = btnLantern;
    this.btnPray = btnPray;
    this.btnRankList = btnRankList;
    this.btnTaoismFigure = btnTaoismFigure;
    this.bxmAdContainer = bxmAdContainer;
    this.flGoldenLight = flGoldenLight;
    this.flOblationCandleLeft = flOblationCandleLeft;
    this.flOblationCandleRight = flOblationCandleRight;
    this.flOblationIncense = flOblationIncense;
    this.guidelineGod = guidelineGod;
    this.icGodBackground = icGodBackground;
    this.ivGod = ivGod;
    this.ivGodGoldenLight = ivGodGoldenLight;
    this.ivGodGoldenLightHalo = ivGodGoldenLightHalo;
    this.ivOblationCandleFireLeft = ivOblationCandleFireLeft;
    this.ivOblationCandleFireRight = ivOblationCandleFireRight;
    this.ivOblationCandleLeft = ivOblationCandleLeft;
    this.ivOblationCandleRight = ivOblationCandleRight;
    this.ivOblationDeskSide = ivOblationDeskSide;
    this.ivOblationDeskTop = ivOblationDeskTop;
    this.ivOblationFlowerLeft = ivOblationFlowerLeft;
    this.ivOblationFlowerRight = ivOblationFlowerRight;
    this.ivOblationFruitLeft = ivOblationFruitLeft;
    this.ivOblationFruitRight = ivOblationFruitRight;
    this.ivOblationIncense = ivOblationIncense;
    this.ivOblationIncenseSmoke = ivOblationIncenseSmoke;
    this.ivOblationWater = ivOblationWater;
    this.ivPalmsTogether = ivPalmsTogether;
    this.vsGuideSlide = vsGuideSlide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, never a fresh lookup, so it is always the view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentPrayGodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no LayoutParams from a parent;
    // the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayGodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants attaching: with true, LayoutInflater would
    // return the parent, and bind would then search from the parent instead of the layout root.
    // Passing parent still lets the inflater build LayoutParams that fit it.
    View root = inflater.inflate(R.layout.fragment_pray_god, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation matches what attachToRoot true would do while keeping
      // root as the returned view. When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayGodBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each break leaves this block and skips the return, so control reaches the throw below; the
    // block ends normally only through the return. Because lookups stop at the first null, a
    // layout lacking both btn_pray and iv_god reports only btn_pray, which comes first.
    missingId: {
      id = R.id.btn_buddhism_figure;
      // findChildViewById gives null when no view under rootView has this id. A view that exists
      // but has another class fails here with ClassCastException before the null check runs.
      TextView btnBuddhismFigure = ViewBindings.findChildViewById(rootView, id);
      if (btnBuddhismFigure == null) {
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

      id = R.id.btn_pray;
      ImageView btnPray = ViewBindings.findChildViewById(rootView, id);
      if (btnPray == null) {
        break missingId;
      }

      id = R.id.btn_rank_list;
      ImageView btnRankList = ViewBindings.findChildViewById(rootView, id);
      if (btnRankList == null) {
        break missingId;
      }

      id = R.id.btn_taoism_figure;
      TextView btnTaoismFigure = ViewBindings.findChildViewById(rootView, id);
      if (btnTaoismFigure == null) {
        break missingId;
      }

      id = R.id.bxm_ad_container;
      FrameLayout bxmAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bxmAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_golden_light;
      FrameLayout flGoldenLight = ViewBindings.findChildViewById(rootView, id);
      if (flGoldenLight == null) {
        break missingId;
      }

      id = R.id.fl_oblation_candle_left;
      FrameLayout flOblationCandleLeft = ViewBindings.findChildViewById(rootView, id);
      if (flOblationCandleLeft == null) {
        break missingId;
      }

      id = R.id.fl_oblation_candle_right;
      FrameLayout flOblationCandleRight = ViewBindings.findChildViewById(rootView, id);
      if (flOblationCandleRight == null) {
        break missingId;
      }

      id = R.id.fl_oblation_incense;
      FrameLayout flOblationIncense = ViewBindings.findChildViewById(rootView, id);
      if (flOblationIncense == null) {
        break missingId;
      }

      id = R.id.guideline_god;
      Guideline guidelineGod = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGod == null) {
        break missingId;
      }

      id = R.id.ic_god_background;
      ImageView icGodBackground = ViewBindings.findChildViewById(rootView, id);
      if (icGodBackground == null) {
        break missingId;
      }

      id = R.id.iv_god;
      ImageView ivGod = ViewBindings.findChildViewById(rootView, id);
      if (ivGod == null) {
        break missingId;
      }

      id = R.id.iv_god_golden_light;
      ImageView ivGodGoldenLight = ViewBindings.findChildViewById(rootView, id);
      if (ivGodGoldenLight == null) {
        break missingId;
      }

      id = R.id.iv_god_golden_light_halo;
      ImageView ivGodGoldenLightHalo = ViewBindings.findChildViewById(rootView, id);
      if (ivGodGoldenLightHalo == null) {
        break missingId;
      }

      id = R.id.iv_oblation_candle_fire_left;
      ImageView ivOblationCandleFireLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationCandleFireLeft == null) {
        break missingId;
      }

      id = R.id.iv_oblation_candle_fire_right;
      ImageView ivOblationCandleFireRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationCandleFireRight == null) {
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

      id = R.id.iv_oblation_incense_smoke;
      ImageView ivOblationIncenseSmoke = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationIncenseSmoke == null) {
        break missingId;
      }

      id = R.id.iv_oblation_water;
      ImageView ivOblationWater = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationWater == null) {
        break missingId;
      }

      id = R.id.iv_palms_together;
      ImageView ivPalmsTogether = ViewBindings.findChildViewById(rootView, id);
      if (ivPalmsTogether == null) {
        break missingId;
      }

      id = R.id.vs_guide_slide;
      // Found only while the stub is still in the tree, that is before ViewStub.inflate() has
      // replaced it; binding a root whose stub was already inflated reaches the throw with id set
      // to vs_guide_slide.
      ViewStub vsGuideSlide = ViewBindings.findChildViewById(rootView, id);
      if (vsGuideSlide == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout; with any other root it fails with
      // ClassCastException even after all thirty-one lookups succeed.
      return new FragmentPrayGodBinding((ConstraintLayout) rootView, btnBuddhismFigure,
          btnDrawTag, btnLantern, btnPray, btnRankList, btnTaoismFigure, bxmAdContainer,
          flGoldenLight, flOblationCandleLeft, flOblationCandleRight, flOblationIncense,
          guidelineGod, icGodBackground, ivGod, ivGodGoldenLight, ivGodGoldenLightHalo,
          ivOblationCandleFireLeft, ivOblationCandleFireRight, ivOblationCandleLeft,
          ivOblationCandleRight, ivOblationDeskSide, ivOblationDeskTop, ivOblationFlowerLeft,
          ivOblationFlowerRight, ivOblationFruitLeft, ivOblationFruitRight, ivOblationIncense,
          ivOblationIncenseSmoke, ivOblationWater, ivPalmsTogether, vsGuideSlide);
    }
    // Converts the numeric id into its full package:type/entry resource name; for example, if
    // btn_lantern is the first one absent, the message ends with id/btn_lantern.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
