/*
 * Wraps the vs_layout_red_packet_5 layout, whose root is a ConstraintLayout holding five ImageView
 * children that the binding keeps as public fields. Both inflate overloads end in bind. bind looks
 * up each required id under the root and either builds the binding or throws with the first id it
 * could not find. The root object fills both rootView and clRedPacketWrap5.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

public final class VsLayoutRedPacket5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRedPacket51;

  @NonNull
  public final ImageView btnRedPacket52;

  @NonNull
  public final ImageView btnRedPacket53;

  @NonNull
  public final ImageView btnRedPacket54;

  @NonNull
  public final ImageView btnRedPacket55;

  /**
   * Same object as rootView: bind casts the root to fill this field instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout clRedPacketWrap5;

  private VsLayoutRedPacket5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRedPacket51, @NonNull ImageView btnRedPacket52,
      @NonNull ImageView btnRedPacket53, @NonNull ImageView btnRedPacket54,
      @NonNull ImageView btnRedPacket55, @NonNull ConstraintLayout clRedPacketWrap5) {
    this.rootView = rootView;
    this.btnRedPacket51 = btnRedPacket51;
    this.btnRedPacket52 = btnRedPacket52;
    this.btnRedPacket53 = btnRedPacket53;
    this.btnRedPacket54 = btnRedPacket54;
    this.btnRedPacket55 = btnRedPacket55;
    this.clRedPacketWrap5 = clRedPacketWrap5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsLayoutRedPacket5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsLayoutRedPacket5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater can use parent for layout params without attaching the view.
    // Attachment happens just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vs_layout_red_packet_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsLayoutRedPacket5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the failing id. For example, if
    // btn_red_packet_5_3 is absent, _1 and _2 are found, id equals R.id.btn_red_packet_5_3, and
    // the code after the block throws with that name.
    missingId: {
      id = R.id.btn_red_packet_5_1;
      ImageView btnRedPacket51 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket51 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_5_2;
      ImageView btnRedPacket52 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket52 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_5_3;
      ImageView btnRedPacket53 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket53 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_5_4;
      ImageView btnRedPacket54 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket54 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_5_5;
      ImageView btnRedPacket55 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket55 == null) {
        break missingId;
      }

      // No lookup is done here. A root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout clRedPacketWrap5 = (ConstraintLayout) rootView;

      return new VsLayoutRedPacket5Binding((ConstraintLayout) rootView, btnRedPacket51,
          btnRedPacket52, btnRedPacket53, btnRedPacket54, btnRedPacket55, clRedPacketWrap5);
    }
    // Reached only through a break. getResourceName turns the int id into the package:id/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
