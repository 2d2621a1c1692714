/*
 * Binds the views of one inflated layout to typed fields so callers reach them without repeated id
 * lookups. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks up each required
 * child in a fixed order, stops at the first one that is missing and throws with that view's
 * resource name. Otherwise it hands every view to the private constructor, and the fields never
 * change after that.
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

/**
 * ViewBinding implementation for vs_layout_red_packet_9.xml
 */
public final class VsLayoutRedPacket9Binding implements ViewBinding {
  /** Root view of this binding. */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRedPacket91;

  @NonNull
  public final ImageView btnRedPacket92;

  @NonNull
  public final ImageView btnRedPacket93;

  @NonNull
  public final ImageView btnRedPacket94;

  @NonNull
  public final ImageView btnRedPacket95;

  @NonNull
  public final ImageView btnRedPacket96;

  @NonNull
  public final ImageView btnRedPacket97;

  @NonNull
  public final ImageView btnRedPacket98;

  @NonNull
  public final ImageView btnRedPacket99;

  /**
   * Holds the same object as rootView, because bind takes it from the cast root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout clRedPacketWrap9;

  /**
   * Declared as a plain View, unlike guidelineVertical, so only View methods are reachable through
   * it without a cast.
   */
  @NonNull
  public final View guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView ivTitleImage9;

  private VsLayoutRedPacket9Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRedPacket91, @NonNull ImageView btnRedPacket92,
      @NonNull ImageView btnRedPacket93, @NonNull ImageView btnRedPacket94,
      @NonNull ImageView btnRedPacket95, @NonNull ImageView btnRedPacket96,
      @NonNull ImageView btnRedPacket97, @NonNull ImageView btnRedPacket98,
      @NonNull ImageView btnRedPacket99, @NonNull ConstraintLayout clRedPacketWrap9,
      @NonNull View guidelineHorizontal, @NonNull Guideline guidelineVertical,
      @NonNull ImageView ivTitleImage9) {
    this.rootView = rootView;
    this.btnRedPacket91 = btnRedPacket91;
    this.btnRedPacket92 = btnRedPacket92;
    this.btnRedPacket93 = btnRedPacket93;
    this.btnRedPacket94 = btnRedPacket94;
    this.btnRedPacket95 = btnRedPacket95;
    this.btnRedPacket96 = btnRedPacket96;
    this.btnRedPacket97 = btnRedPacket97;
    this.btnRedPacket98 = btnRedPacket98;
    this.btnRedPacket99 = btnRedPacket99;
    this.clRedPacketWrap9 = clRedPacketWrap9;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.ivTitleImage9 = ivTitleImage9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsLayoutRedPacket9Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means no container supplies layout params, and the returned root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsLayoutRedPacket9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here and the returned view is always the layout's own top view, which the add below then
    // attaches.
    View root = inflater.inflate(R.layout.vs_layout_red_packet_9, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsLayoutRedPacket9Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the code after it, where id still holds the id
    // that was not found, so only the earliest missing view in this order is reported.
    missingId: {
      id = R.id.btn_red_packet_9_1;
      ImageView btnRedPacket91 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket91 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_9_2;
      ImageView btnRedPacket92 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket92 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_9_3;
      ImageView btnRedPacket93 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket93 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_9_4;
      ImageView btnRedPacket94 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket94 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_9_5;
      ImageView btnRedPacket95 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket95 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_9_6;
      ImageView btnRedPacket96 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket96 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_9_7;
      ImageView btnRedPacket97 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket97 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_9_8;
      ImageView btnRedPacket98 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket98 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_9_9;
      ImageView btnRedPacket99 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket99 == null) {
        break missingId;
      }

      // The wrapper is the root itself, so no lookup is made and id is not updated. A root that is
      // not a ConstraintLayout fails here with ClassCastException instead of the missing-view
      // message.
      ConstraintLayout clRedPacketWrap9 = (ConstraintLayout) rootView;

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

      id = R.id.iv_title_image_9;
      ImageView ivTitleImage9 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage9 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view, so every field the constructor
      // stores is non-null.
      return new VsLayoutRedPacket9Binding((ConstraintLayout) rootView, btnRedPacket91,
          btnRedPacket92, btnRedPacket93, btnRedPacket94, btnRedPacket95, btnRedPacket96,
          btnRedPacket97, btnRedPacket98, btnRedPacket99, clRedPacketWrap9, guidelineHorizontal,
          guidelineVertical, ivTitleImage9);
    }
    // Example: if btn_red_packet_9_3 is absent, the first two lookups succeed, id is left at
    // R.id.btn_red_packet_9_3, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
