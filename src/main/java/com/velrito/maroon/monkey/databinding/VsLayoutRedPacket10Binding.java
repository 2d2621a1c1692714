/*
 * Binds the ten-button red packet layout: inflate creates the view tree from its layout resource,
 * and bind looks up each required child by id in a fixed order, keeping the root ConstraintLayout
 * both as the root and as clRedPacketWrap10. If any lookup returns null, bind stops at the first
 * miss and throws a NullPointerException naming that id's resource, so a binding is never built
 * with one of these views absent. The fields are final and set once in the private constructor,
 * which only bind calls.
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

public final class VsLayoutRedPacket10Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRedPacket101;

  /**
   * Fields, constructor parameters and lookups all place the _10_10 view right after _10_1; the
   * constructor takes its views by position, so any added view must go in the same slot in all
   * three.
   */
  @NonNull
  public final ImageView btnRedPacket1010;

  @NonNull
  public final ImageView btnRedPacket102;

  @NonNull
  public final ImageView btnRedPacket103;

  @NonNull
  public final ImageView btnRedPacket104;

  @NonNull
  public final ImageView btnRedPacket105;

  @NonNull
  public final ImageView btnRedPacket106;

  @NonNull
  public final ImageView btnRedPacket107;

  @NonNull
  public final ImageView btnRedPacket108;

  @NonNull
  public final ImageView btnRedPacket109;

  /**
   * Not a child: bind sets this to the root itself, so it and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRedPacketWrap10;

  /**
   * Typed as View, not Guideline as guidelineVertical is, so its lookup accepts any view type with
   * that id.
   */
  @NonNull
  public final View guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView ivTitleImage10;

  /**
   * Stores the views without checks; bind calls it only after every lookup has returned non-null.
   */
  private VsLayoutRedPacket10Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRedPacket101, @NonNull ImageView btnRedPacket1010,
      @NonNull ImageView btnRedPacket102, @NonNull ImageView btnRedPacket103,
      @NonNull ImageView btnRedPacket104, @NonNull ImageView btnRedPacket105,
      @NonNull ImageView btnRedPacket106, @NonNull ImageView btnRedPacket107,
      @NonNull ImageView btnRedPacket108, @NonNull ImageView btnRedPacket109,
      @NonNull ConstraintLayout clRedPacketWrap10, @NonNull View guidelineHorizontal,
      @NonNull Guideline guidelineVertical, @NonNull ImageView ivTitleImage10) {
    this.rootView = rootView;
    this.btnRedPacket101 = btnRedPacket101;
    this.btnRedPacket1010 = btnRedPacket1010;
    this.btnRedPacket102 = btnRedPacket102;
    this.btnRedPacket103 = btnRedPacket103;
    this.btnRedPacket104 = btnRedPacket104;
    this.btnRedPacket105 = btnRedPacket105;
    this.btnRedPacket106 = btnRedPacket106;
    this.btnRedPacket107 = btnRedPacket107;
    this.btnRedPacket108 = btnRedPacket108;
    this.btnRedPacket109 = btnRedPacket109;
    this.clRedPacketWrap10 = clRedPacketWrap10;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.ivTitleImage10 = ivTitleImage10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsLayoutRedPacket10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsLayoutRedPacket10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vs_layout_red_packet_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsLayoutRedPacket10Binding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the view that was not found.
    int id;
    // Each step stores its id before the lookup; success returns from inside the block, so control
    // reaches the statements after it only when a view was not found.
    missingId: {
      id = R.id.btn_red_packet_10_1;
      // findChildViewById searches the root's descendants; its generic result is cast to ImageView
      // on assignment, so a view of another type under this id throws ClassCastException.
      ImageView btnRedPacket101 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket101 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_10_10;
      ImageView btnRedPacket1010 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket1010 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_10_2;
      ImageView btnRedPacket102 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket102 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_10_3;
      ImageView btnRedPacket103 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket103 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_10_4;
      ImageView btnRedPacket104 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket104 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_10_5;
      ImageView btnRedPacket105 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket105 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_10_6;
      ImageView btnRedPacket106 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket106 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_10_7;
      ImageView btnRedPacket107 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket107 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_10_8;
      ImageView btnRedPacket108 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket108 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_10_9;
      ImageView btnRedPacket109 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket109 == null) {
        break missingId;
      }

      // Needs no id because the root is reused; a root that is not a ConstraintLayout throws
      // ClassCastException here before the remaining lookups run.
      ConstraintLayout clRedPacketWrap10 = (ConstraintLayout) rootView;

      id = R.id.guideline_horizontal;
      View guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.iv_title_image_10;
      ImageView ivTitleImage10 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage10 == null) {
        break missingId;
      }

      return new VsLayoutRedPacket10Binding((ConstraintLayout) rootView, btnRedPacket101,
          btnRedPacket1010, btnRedPacket102, btnRedPacket103, btnRedPacket104, btnRedPacket105,
          btnRedPacket106, btnRedPacket107, btnRedPacket108, btnRedPacket109, clRedPacketWrap10,
          guidelineHorizontal, guidelineVertical, ivTitleImage10);
    }
    // Turns the numeric id into its resource name in package:id/entry form; for example, a missing
    // btn_red_packet_10_3 gives a message ending in id/btn_red_packet_10_3.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers expecting another exception
    // type will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
