/*
 * Wraps the fireccracker_lib_activity_main view tree, whose root is a DrawerLayout, and holds
 * typed references to twenty descendants found by id plus the root itself. The inflate overloads
 * build the tree and pass it to bind. Only bind looks children up and calls the private
 * constructor, so every public field is set once there. bind either returns an object with all
 * fields filled or throws, so a caller never holds a binding with a null view.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.ui.widget.FirecrackerBangView;
import com.velrito.maroon.monkey.ui.widget.WildFireView;

public final class FireccrackerLibActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FirecrackerBangView bangView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMarket;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnPray;

  @NonNull
  public final ImageView btnSetOff;

  @NonNull
  public final ConstraintLayout constraintMainLayout;

  /**
   * Not found by id: bind takes it from casting the root, so it always equals rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flRedPacketFragment;

  @NonNull
  public final FrameLayout flSetOffWrap;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivDesktopBottom;

  @NonNull
  public final ImageView ivDesktopTop;

  @NonNull
  public final ImageView ivFireRope;

  @NonNull
  public final ImageView ivFirecracker;

  @NonNull
  public final ImageView ivHeadCircle;

  @NonNull
  public final ImageView ivLampFire;

  @NonNull
  public final WildFireView ivWildFire;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Private, so instances come only from bind, which calls this only after all twenty lookups
   * returned non-null views.
   */
  private FireccrackerLibActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FirecrackerBangView bangView, @NonNull ImageView btnBack,
      @NonNull ImageView btnMarket, @NonNull ImageView btnMore, @NonNull ImageView btnPray,
      @NonNull ImageView btnSetOff, @NonNull ConstraintLayout constraintMainLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flRedPacketFragment,
      @NonNull FrameLayout flSetOffWrap, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView ivDesktopBottom, @NonNull ImageView ivDesktopTop,
      @NonNull ImageView ivFireRope, @NonNull ImageView ivFirecracker,
      @NonNull ImageView ivHeadCircle, @NonNull ImageView ivLampFire,
      @NonNull WildFireView ivWildFire, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.bangView = bangView;
    this.btnBack = btnBack;
    this.btnMarket = btnMarket;
    this.btnMore = btnMore;
    this.btnPray = btnPray;
    this.btnSetOff = btnSetOff;
    this.constraintMainLayout = constraintMainLayout;
    this.drawerLayout = drawerLayout;
    this.flRedPacketFragment = flRedPacketFragment;
    this.flSetOffWrap = flSetOffWrap;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivDesktopBottom = ivDesktopBottom;
    this.ivDesktopTop = ivDesktopTop;
    this.ivFireRope = ivFireRope;
    this.ivFirecracker = ivFirecracker;
    this.ivHeadCircle = ivHeadCircle;
    this.ivLampFire = ivLampFire;
    this.ivWildFire = ivWildFire;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FireccrackerLibActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout params for the
    // layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FireccrackerLibActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is left
    // for the next step because inflating with attachToRoot true would return the parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.fireccracker_lib_activity_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // The view is already attached when bind runs. If bind then throws, the tree stays added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FireccrackerLibActivityMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null one decides the id in the exception.
      // For example, if both btn_back and iv_1 are absent, the message names btn_back.
      id = R.id.bang_view;
      FirecrackerBangView bangView = ViewBindings.findChildViewById(rootView, id);
      if (bangView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_market;
      ImageView btnMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnMarket == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_pray;
      ImageView btnPray = ViewBindings.findChildViewById(rootView, id);
      if (btnPray == null) {
        break missingId;
      }

      id = R.id.btn_set_off;
      ImageView btnSetOff = ViewBindings.findChildViewById(rootView, id);
      if (btnSetOff == null) {
        break missingId;
      }

      id = R.id.constraint_main_layout;
      ConstraintLayout constraintMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintMainLayout == null) {
        break missingId;
      }

      // A cast cannot yield null, so there is no check. A root that is not a DrawerLayout throws
      // ClassCastException here, but only after the seven lookups above have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_red_packet_fragment;
      FrameLayout flRedPacketFragment = ViewBindings.findChildViewById(rootView, id);
      if (flRedPacketFragment == null) {
        break missingId;
      }

      id = R.id.fl_set_off_wrap;
      FrameLayout flSetOffWrap = ViewBindings.findChildViewById(rootView, id);
      if (flSetOffWrap == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_desktop_bottom;
      ImageView ivDesktopBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivDesktopBottom == null) {
        break missingId;
      }

      id = R.id.iv_desktop_top;
      ImageView ivDesktopTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDesktopTop == null) {
        break missingId;
      }

      id = R.id.iv_fire_rope;
      ImageView ivFireRope = ViewBindings.findChildViewById(rootView, id);
      if (ivFireRope == null) {
        break missingId;
      }

      id = R.id.iv_firecracker;
      ImageView ivFirecracker = ViewBindings.findChildViewById(rootView, id);
      if (ivFirecracker == null) {
        break missingId;
      }

      id = R.id.iv_head_circle;
      ImageView ivHeadCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadCircle == null) {
        break missingId;
      }

      id = R.id.iv_lamp_fire;
      ImageView ivLampFire = ViewBindings.findChildViewById(rootView, id);
      if (ivLampFire == null) {
        break missingId;
      }

      id = R.id.iv_wild_fire;
      WildFireView ivWildFire = ViewBindings.findChildViewById(rootView, id);
      if (ivWildFire == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root is cast again for the rootView
      // argument.
      return new FireccrackerLibActivityMainBinding((DrawerLayout) rootView, bangView, btnBack,
          btnMarket, btnMore, btnPray, btnSetOff, constraintMainLayout, drawerLayout,
          flRedPacketFragment, flSetOffWrap, iv1, iv2, iv3, ivDesktopBottom, ivDesktopTop,
          ivFireRope, ivFirecracker, ivHeadCircle, ivLampFire, ivWildFire, rlTitle);
    }
    // Turns the numeric id into its resource name, so the message shows the id's name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not an inflation error, so code that
    // catches it must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
