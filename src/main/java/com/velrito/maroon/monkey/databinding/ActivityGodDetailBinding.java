/*
 * Binds the activity_god_detail layout: a FrameLayout root over this app's ObservableScrollView, a
 * RecyclerView, several image views, a nav bar and text views. Inflate produces the root, and bind
 * resolves all thirteen child ids before building the binding. bind throws with the name of the
 * first id it cannot find. The private constructor only copies references.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.ui.widget.ObservableScrollView;

public final class ActivityGodDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView blessPersonList;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView ivBackgroundBottom;

  @NonNull
  public final ImageView ivBackgroundTop;

  @NonNull
  public final ImageView ivDividerTop;

  @NonNull
  public final ImageView ivGod;

  @NonNull
  public final ImageView ivServed;

  @NonNull
  public final LinearLayout llNavBar;

  /**
   * Typed as the app's own ObservableScrollView, so the view carrying scroll_view in the layout
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tvAddBlessPersonLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvServedNumber;

  /**
   * Several parameters share a type, so the call in bind must keep exactly this order; a swap
   * would still compile but put views in the wrong fields.
   */
  private ActivityGodDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView blessPersonList, @NonNull TextView btnAction,
      @NonNull ImageView ivBackgroundBottom, @NonNull ImageView ivBackgroundTop,
      @NonNull ImageView ivDividerTop, @NonNull ImageView ivGod, @NonNull ImageView ivServed,
      @NonNull LinearLayout llNavBar, @NonNull ObservableScrollView scrollView,
      @NonNull TextView tvAddBlessPersonLabel, @NonNull TextView tvDesc, @NonNull TextView tvMeaning,
      @NonNull TextView tvServedNumber) {
    this.rootView = rootView;
    this.blessPersonList = blessPersonList;
    this.btnAction = btnAction;
    this.ivBackgroundBottom = ivBackgroundBottom;
    this.ivBackgroundTop = ivBackgroundTop;
    this.ivDividerTop = ivDividerTop;
    this.ivGod = ivGod;
    this.ivServed = ivServed;
    this.llNavBar = llNavBar;
    this.scrollView = scrollView;
    this.tvAddBlessPersonLabel = tvAddBlessPersonLabel;
    this.tvDesc = tvDesc;
    this.tvMeaning = tvMeaning;
    this.tvServedNumber = tvServedNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; attaching, when
    // asked, happens in the next step.
    View root = inflater.inflate(R.layout.activity_god_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGodDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Lookups go from bless_person_list to tv_served_number. Each null breaks here, so a layout
    // missing several views reports only the earliest in this order.
    missingId: {
      id = R.id.bless_person_list;
      RecyclerView blessPersonList = ViewBindings.findChildViewById(rootView, id);
      if (blessPersonList == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_background_bottom;
      ImageView ivBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.iv_background_top;
      ImageView ivBackgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTop == null) {
        break missingId;
      }

      id = R.id.iv_divider_top;
      ImageView ivDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerTop == null) {
        break missingId;
      }

      id = R.id.iv_god;
      ImageView ivGod = ViewBindings.findChildViewById(rootView, id);
      if (ivGod == null) {
        break missingId;
      }

      id = R.id.iv_served;
      ImageView ivServed = ViewBindings.findChildViewById(rootView, id);
      if (ivServed == null) {
        break missingId;
      }

      id = R.id.ll_nav_bar;
      LinearLayout llNavBar = ViewBindings.findChildViewById(rootView, id);
      if (llNavBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // findChildViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment instead of returning null.
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add_bless_person_label;
      TextView tvAddBlessPersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBlessPersonLabel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_served_number;
      TextView tvServedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvServedNumber == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so bind also fails, with ClassCastException, on a layout
      // whose root is of another type.
      return new ActivityGodDetailBinding((FrameLayout) rootView, blessPersonList, btnAction,
          ivBackgroundBottom, ivBackgroundTop, ivDividerTop, ivGod, ivServed, llNavBar, scrollView,
          tvAddBlessPersonLabel, tvDesc, tvMeaning, tvServedNumber);
    }
    // Example: if iv_god and tv_desc are both absent, the checks stop at iv_god, so id holds
    // iv_god and the message names only it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
