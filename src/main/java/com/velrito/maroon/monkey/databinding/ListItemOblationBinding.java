/*
 * Binds fifteen named child views of a list item whose root is a ConstraintLayout: two further
 * ConstraintLayouts, a Guideline, an ImageView, four LinearLayouts and seven TextViews. inflate
 * creates the tree from list_item_oblation and hands the root to bind. bind looks the ids up one
 * by one in alphabetical field order and constructs the holder only after all fifteen are found.
 * The holder keeps no other state; callers read the public final fields directly and call getRoot
 * for the root view.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

public final class ListItemOblationBinding implements ViewBinding {
  /**
   * rootView is private and exposed only through getRoot, which returns it typed as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  /**
   * clOblationValue and clServedWrap are ConstraintLayouts found under the root; they share the
   * root's type but are separate views with their own ids.
   */
  @NonNull
  public final ConstraintLayout clOblationValue;

  @NonNull
  public final ConstraintLayout clServedWrap;

  /**
   * guidelineTop is required like every other field, so deleting the Guideline from the layout
   * makes bind throw, even though it serves as a constraint anchor.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivOblationImage;

  @NonNull
  public final LinearLayout llOblationMerits;

  @NonNull
  public final LinearLayout llOblationTime;

  @NonNull
  public final LinearLayout llOblationTitle;

  @NonNull
  public final LinearLayout llRemainingDuration;

  @NonNull
  public final TextView tvOblationMerits;

  @NonNull
  public final TextView tvOblationMoral;

  @NonNull
  public final TextView tvOblationName;

  @NonNull
  public final TextView tvOblationTime;

  @NonNull
  public final TextView tvRemainingDuration;

  @NonNull
  public final TextView tvServed;

  /**
   * Sixteen parameters, the root plus fifteen children, are stored in declaration order. Only bind
   * calls this, after each lookup returned non-null.
   */
  private ListItemOblationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAction,
      @NonNull ConstraintLayout clOblationValue, @NonNull ConstraintLayout clServedWrap,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivOblationImage,
      @NonNull LinearLayout llOblationMerits, @NonNull LinearLayout llOblationTime,
      @NonNull LinearLayout llOblationTitle, @NonNull LinearLayout llRemainingDuration,
      @NonNull TextView tvOblationMerits, @NonNull TextView tvOblationMoral,
      @NonNull TextView tvOblationName, @NonNull TextView tvOblationTime,
      @NonNull TextView tvRemainingDuration, @NonNull TextView tvServed) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clOblationValue = clOblationValue;
    this.clServedWrap = clServedWrap;
    this.guidelineTop = guidelineTop;
    this.ivOblationImage = ivOblationImage;
    this.llOblationMerits = llOblationMerits;
    this.llOblationTime = llOblationTime;
    this.llOblationTitle = llOblationTitle;
    this.llRemainingDuration = llRemainingDuration;
    this.tvOblationMerits = tvOblationMerits;
    this.tvOblationMoral = tvOblationMoral;
    this.tvOblationName = tvOblationName;
    this.tvOblationTime = tvOblationTime;
    this.tvRemainingDuration = tvRemainingDuration;
    this.tvServed = tvServed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOblationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOblationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater give the root layout
    // parameters from parent without adding it. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.list_item_oblation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOblationBinding bind(@NonNull View rootView) {
    int id;
    // All fifteen lookups follow the same pattern: set id, search, and break out on null. So id
    // always names the view that was not found.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cl_oblation_value;
      ConstraintLayout clOblationValue = ViewBindings.findChildViewById(rootView, id);
      if (clOblationValue == null) {
        break missingId;
      }

      id = R.id.cl_served_wrap;
      ConstraintLayout clServedWrap = ViewBindings.findChildViewById(rootView, id);
      if (clServedWrap == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_oblation_image;
      ImageView ivOblationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOblationImage == null) {
        break missingId;
      }

      id = R.id.ll_oblation_merits;
      LinearLayout llOblationMerits = ViewBindings.findChildViewById(rootView, id);
      if (llOblationMerits == null) {
        break missingId;
      }

      id = R.id.ll_oblation_time;
      LinearLayout llOblationTime = ViewBindings.findChildViewById(rootView, id);
      if (llOblationTime == null) {
        break missingId;
      }

      id = R.id.ll_oblation_title;
      LinearLayout llOblationTitle = ViewBindings.findChildViewById(rootView, id);
      if (llOblationTitle == null) {
        break missingId;
      }

      id = R.id.ll_remaining_duration;
      LinearLayout llRemainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (llRemainingDuration == null) {
        break missingId;
      }

      // From here the remaining six lookups are TextViews. If, say, tv_oblation_moral and
      // tv_served are both missing, only tv_oblation_moral is reported, since the block exits at
      // the first null.
      id = R.id.tv_oblation_merits;
      TextView tvOblationMerits = ViewBindings.findChildViewById(rootView, id);
      if (tvOblationMerits == null) {
        break missingId;
      }

      id = R.id.tv_oblation_moral;
      TextView tvOblationMoral = ViewBindings.findChildViewById(rootView, id);
      if (tvOblationMoral == null) {
        break missingId;
      }

      id = R.id.tv_oblation_name;
      TextView tvOblationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOblationName == null) {
        break missingId;
      }

      id = R.id.tv_oblation_time;
      TextView tvOblationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOblationTime == null) {
        break missingId;
      }

      id = R.id.tv_remaining_duration;
      TextView tvRemainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDuration == null) {
        break missingId;
      }

      id = R.id.tv_served;
      TextView tvServed = ViewBindings.findChildViewById(rootView, id);
      if (tvServed == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all fifteen children are found, so a root of
      // the wrong type surfaces as ClassCastException, not as the missing-view error.
      return new ListItemOblationBinding((ConstraintLayout) rootView, btnAction, clOblationValue,
          clServedWrap, guidelineTop, ivOblationImage, llOblationMerits, llOblationTime, llOblationTitle, llRemainingDuration, tvOblationMerits, tvOblationMoral, tvOblationName, tvOblationTime, tvRemainingDuration, tvServed);
    }
    // The id is turned into its full resource name, such as one ending in id/tv_served, so the
    // NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
