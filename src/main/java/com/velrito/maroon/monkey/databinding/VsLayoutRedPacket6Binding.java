/*
 * Wraps the vs_layout_red_packet_6 layout: a ConstraintLayout root holding six ImageView children,
 * a title ImageView and two guideline views. The inflate overloads inflate the layout and hand its
 * root to bind. bind resolves every required id under that root in a fixed order, then either
 * builds the binding or throws a NullPointerException naming the first id that is absent. The root
 * fills both rootView and clRedPacketWrap6.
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

public final class VsLayoutRedPacket6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRedPacket61;

  @NonNull
  public final ImageView btnRedPacket62;

  @NonNull
  public final ImageView btnRedPacket63;

  @NonNull
  public final ImageView btnRedPacket64;

  @NonNull
  public final ImageView btnRedPacket65;

  @NonNull
  public final ImageView btnRedPacket66;

  @NonNull
  public final ConstraintLayout clRedPacketWrap6;

  /**
   * Typed as plain View, unlike guidelineVertical, so bind accepts a view of any class under
   * guideline_horizontal.
   */
  @NonNull
  public final View guidelineHorizontal;

  /**
   * bind assigns the lookup result to a Guideline variable. A view of another class under
   * guideline_vertical therefore raises ClassCastException at that assignment.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView ivTitleImage6;

  private VsLayoutRedPacket6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRedPacket61, @NonNull ImageView btnRedPacket62,
      @NonNull ImageView btnRedPacket63, @NonNull ImageView btnRedPacket64,
      @NonNull ImageView btnRedPacket65, @NonNull ImageView btnRedPacket66,
      @NonNull ConstraintLayout clRedPacketWrap6, @NonNull View guidelineHorizontal,
      @NonNull Guideline guidelineVertical, @NonNull ImageView ivTitleImage6) {
    this.rootView = rootView;
    this.btnRedPacket61 = btnRedPacket61;
    this.btnRedPacket62 = btnRedPacket62;
    this.btnRedPacket63 = btnRedPacket63;
    this.btnRedPacket64 = btnRedPacket64;
    this.btnRedPacket65 = btnRedPacket65;
    this.btnRedPacket66 = btnRedPacket66;
    this.clRedPacketWrap6 = clRedPacketWrap6;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.ivTitleImage6 = ivTitleImage6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsLayoutRedPacket6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsLayoutRedPacket6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, since false is passed. When attachToParent is true the
    // code attaches it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vs_layout_red_packet_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsLayoutRedPacket6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from button 6_1 to 6_6, then the horizontal guideline, the vertical guideline
    // and the title image, with id updated before each one. If only iv_title_image_6 is missing,
    // every earlier view is found and the exception names iv_title_image_6.
    missingId: {
      id = R.id.btn_red_packet_6_1;
      ImageView btnRedPacket61 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket61 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_6_2;
      ImageView btnRedPacket62 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket62 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_6_3;
      ImageView btnRedPacket63 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket63 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_6_4;
      ImageView btnRedPacket64 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket64 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_6_5;
      ImageView btnRedPacket65 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket65 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_6_6;
      ImageView btnRedPacket66 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket66 == null) {
        break missingId;
      }

      // Taken from the root by a cast between the button and guideline lookups, so it never leads
      // to the missing-id path. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clRedPacketWrap6 = (ConstraintLayout) rootView;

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

      id = R.id.iv_title_image_6;
      ImageView ivTitleImage6 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage6 == null) {
        break missingId;
      }

      return new VsLayoutRedPacket6Binding((ConstraintLayout) rootView, btnRedPacket61,
          btnRedPacket62, btnRedPacket63, btnRedPacket64, btnRedPacket65, btnRedPacket66,
          clRedPacketWrap6, guidelineHorizontal, guidelineVertical, ivTitleImage6);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // expands it to the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
