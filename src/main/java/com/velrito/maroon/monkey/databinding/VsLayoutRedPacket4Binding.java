/*
 * Binds the four-button red packet layout: inflate produces the views from their resource, and
 * bind fetches buttons _4_1 through _4_4 and a horizontal Guideline by id, using the root
 * ConstraintLayout as clRedPacketWrap4. Each lookup sets id first, so when one returns null the
 * code after the labelled block throws a NullPointerException naming that id. A binding is thus
 * returned only with all five children present, and its final fields never change afterward.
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

public final class VsLayoutRedPacket4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRedPacket41;

  @NonNull
  public final ImageView btnRedPacket42;

  @NonNull
  public final ImageView btnRedPacket43;

  @NonNull
  public final ImageView btnRedPacket44;

  @NonNull
  public final ConstraintLayout clRedPacketWrap4;

  /**
   * Typed as Guideline here, so a view with id guideline_horizontal that is not a Guideline fails
   * this layout's bind with ClassCastException; the ten-button binding takes the same id as a
   * plain View.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  private VsLayoutRedPacket4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRedPacket41, @NonNull ImageView btnRedPacket42,
      @NonNull ImageView btnRedPacket43, @NonNull ImageView btnRedPacket44,
      @NonNull ConstraintLayout clRedPacketWrap4, @NonNull Guideline guidelineHorizontal) {
    this.rootView = rootView;
    this.btnRedPacket41 = btnRedPacket41;
    this.btnRedPacket42 = btnRedPacket42;
    this.btnRedPacket43 = btnRedPacket43;
    this.btnRedPacket44 = btnRedPacket44;
    this.clRedPacketWrap4 = clRedPacketWrap4;
    this.guidelineHorizontal = guidelineHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsLayoutRedPacket4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without parent-derived layout parameters until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsLayoutRedPacket4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vs_layout_red_packet_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsLayoutRedPacket4Binding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the view that was not found.
    int id;
    // Buttons are checked first in number order, then the guideline, so the reported id is the
    // first missing one in that order.
    missingId: {
      id = R.id.btn_red_packet_4_1;
      ImageView btnRedPacket41 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket41 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_4_2;
      ImageView btnRedPacket42 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket42 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_4_3;
      ImageView btnRedPacket43 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket43 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_4_4;
      ImageView btnRedPacket44 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket44 == null) {
        break missingId;
      }

      // clRedPacketWrap4 is the root itself; the cast needs no lookup or id.
      ConstraintLayout clRedPacketWrap4 = (ConstraintLayout) rootView;

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      return new VsLayoutRedPacket4Binding((ConstraintLayout) rootView, btnRedPacket41,
          btnRedPacket42, btnRedPacket43, btnRedPacket44, clRedPacketWrap4, guidelineHorizontal);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is not among the
    // app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
