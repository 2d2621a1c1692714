/*
 * Wraps the vs_layout_red_packet_8 layout: a ConstraintLayout root holding eight ImageView
 * children, a title ImageView and two guideline views. The inflate overloads inflate the layout
 * and route its root through bind. bind looks up every required id in a fixed order and returns a
 * populated binding, or throws a NullPointerException that names the first id it failed to find.
 * The same root object serves as rootView and as clRedPacketWrap8.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

public final class VsLayoutRedPacket8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRedPacket81;

  @NonNull
  public final ImageView btnRedPacket82;

  @NonNull
  public final ImageView btnRedPacket83;

  @NonNull
  public final ImageView btnRedPacket84;

  @NonNull
  public final ImageView btnRedPacket85;

  @NonNull
  public final ImageView btnRedPacket86;

  @NonNull
  public final ImageView btnRedPacket87;

  @NonNull
  public final ImageView btnRedPacket88;

  @NonNull
  public final ConstraintLayout clRedPacketWrap8;

  /**
   * Plain View type, so bind does not require a Guideline under guideline_horizontal.
   * guidelineVertical has no such leeway.
   */
  @NonNull
  public final View guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView ivTitleImage8;

  private VsLayoutRedPacket8Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRedPacket81, @NonNull ImageView btnRedPacket82,
      @NonNull ImageView btnRedPacket83, @NonNull ImageView btnRedPacket84,
      @NonNull ImageView btnRedPacket85, @NonNull ImageView btnRedPacket86,
      @NonNull ImageView btnRedPacket87, @NonNull ImageView btnRedPacket88,
      @NonNull ConstraintLayout clRedPacketWrap8, @NonNull View guidelineHorizontal,
      @NonNull Guideline guidelineVertical, @NonNull ImageView ivTitleImage8) {
    // Reachable only from bind, which has already checked every looked-up view for null before
    // calling this.
    this.rootView = rootView;
    this.btnRedPacket81 = btnRedPacket81;
    this.btnRedPacket82 = btnRedPacket82;
    this.btnRedPacket83 = btnRedPacket83;
    this.btnRedPacket84 = btnRedPacket84;
    this.btnRedPacket85 = btnRedPacket85;
    this.btnRedPacket86 = btnRedPacket86;
    this.btnRedPacket87 = btnRedPacket87;
    this.btnRedPacket88 = btnRedPacket88;
    this.clRedPacketWrap8 = clRedPacketWrap8;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.ivTitleImage8 = ivTitleImage8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that clRedPacketWrap8 refers to.
    return rootView;
  }

  @NonNull
  public static VsLayoutRedPacket8Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root receives no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsLayoutRedPacket8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. Attaching is done by addView only when
    // attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.vs_layout_red_packet_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsLayoutRedPacket8Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is buttons 8_1 to 8_8, then guideline_horizontal, guideline_vertical and
    // iv_title_image_8, with id reassigned before each lookup. If guideline_vertical is absent,
    // all eight buttons and the horizontal guideline are found, and the thrown message names
    // guideline_vertical.
    missingId: {
      id = R.id.btn_red_packet_8_1;
      ImageView btnRedPacket81 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket81 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_8_2;
      ImageView btnRedPacket82 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket82 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_8_3;
      ImageView btnRedPacket83 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket83 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_8_4;
      ImageView btnRedPacket84 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket84 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_8_5;
      ImageView btnRedPacket85 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket85 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_8_6;
      ImageView btnRedPacket86 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket86 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_8_7;
      ImageView btnRedPacket87 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket87 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_8_8;
      ImageView btnRedPacket88 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket88 == null) {
        break missingId;
      }

      // Filled by casting the root, not by an id lookup, so this step cannot reach the missing-id
      // path. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clRedPacketWrap8 = (ConstraintLayout) rootView;

      id = R.id.guideline_horizontal;
      View guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      // The assignment to a Guideline variable casts the lookup result. Any other view class under
      // guideline_vertical throws ClassCastException here.
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.iv_title_image_8;
      ImageView ivTitleImage8 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage8 == null) {
        break missingId;
      }

      return new VsLayoutRedPacket8Binding((ConstraintLayout) rootView, btnRedPacket81,
          btnRedPacket82, btnRedPacket83, btnRedPacket84, btnRedPacket85, btnRedPacket86,
          btnRedPacket87, btnRedPacket88, clRedPacketWrap8, guidelineHorizontal, guidelineVertical,
          ivTitleImage8);
    }
    // Only reached through a break, with id holding the failing lookup's id. getResourceName
    // renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
