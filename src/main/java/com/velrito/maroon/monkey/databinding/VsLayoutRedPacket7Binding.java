/*
 * Wraps the vs_layout_red_packet_7 layout: a ConstraintLayout root with seven ImageView children,
 * a title image and two guideline views. Either inflate overload inflates the layout and passes
 * the root to bind. bind checks each required child id in a fixed order and builds the binding
 * only when all of them are found. Otherwise it throws a NullPointerException naming the first
 * missing id. rootView and clRedPacketWrap7 refer to the same root object.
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

public final class VsLayoutRedPacket7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRedPacket71;

  @NonNull
  public final ImageView btnRedPacket72;

  @NonNull
  public final ImageView btnRedPacket73;

  @NonNull
  public final ImageView btnRedPacket74;

  @NonNull
  public final ImageView btnRedPacket75;

  @NonNull
  public final ImageView btnRedPacket76;

  @NonNull
  public final ImageView btnRedPacket77;

  @NonNull
  public final ConstraintLayout clRedPacketWrap7;

  /**
   * Declared as View, so any view class under guideline_horizontal is accepted. guidelineVertical,
   * by contrast, must be a Guideline.
   */
  @NonNull
  public final View guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView ivTitleImage7;

  private VsLayoutRedPacket7Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRedPacket71, @NonNull ImageView btnRedPacket72,
      @NonNull ImageView btnRedPacket73, @NonNull ImageView btnRedPacket74,
      @NonNull ImageView btnRedPacket75, @NonNull ImageView btnRedPacket76,
      @NonNull ImageView btnRedPacket77, @NonNull ConstraintLayout clRedPacketWrap7,
      @NonNull View guidelineHorizontal, @NonNull Guideline guidelineVertical,
      @NonNull ImageView ivTitleImage7) {
    // Private, so instances come only from bind, after it has null-checked every looked-up view.
    this.rootView = rootView;
    this.btnRedPacket71 = btnRedPacket71;
    this.btnRedPacket72 = btnRedPacket72;
    this.btnRedPacket73 = btnRedPacket73;
    this.btnRedPacket74 = btnRedPacket74;
    this.btnRedPacket75 = btnRedPacket75;
    this.btnRedPacket76 = btnRedPacket76;
    this.btnRedPacket77 = btnRedPacket77;
    this.clRedPacketWrap7 = clRedPacketWrap7;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.ivTitleImage7 = ivTitleImage7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that clRedPacketWrap7 holds.
    return rootView;
  }

  @NonNull
  public static VsLayoutRedPacket7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsLayoutRedPacket7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout params. A true attachToParent calls
    // addView on parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.vs_layout_red_packet_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsLayoutRedPacket7Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so breaking out leaves id pointing at the failed
    // view. For example, if btn_red_packet_7_7 is missing, buttons 7_1 to 7_6 are found first and
    // the exception names btn_red_packet_7_7.
    missingId: {
      id = R.id.btn_red_packet_7_1;
      ImageView btnRedPacket71 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket71 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_7_2;
      ImageView btnRedPacket72 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket72 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_7_3;
      ImageView btnRedPacket73 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket73 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_7_4;
      ImageView btnRedPacket74 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket74 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_7_5;
      ImageView btnRedPacket75 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket75 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_7_6;
      ImageView btnRedPacket76 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket76 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_7_7;
      ImageView btnRedPacket77 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket77 == null) {
        break missingId;
      }

      // No search is done here: the root is cast directly, and a non-ConstraintLayout root throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clRedPacketWrap7 = (ConstraintLayout) rootView;

      id = R.id.guideline_horizontal;
      View guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      // The lookup result is assigned to a Guideline variable, so a view of another class under
      // this id fails with ClassCastException at that assignment.
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.iv_title_image_7;
      ImageView ivTitleImage7 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage7 == null) {
        break missingId;
      }

      return new VsLayoutRedPacket7Binding((ConstraintLayout) rootView, btnRedPacket71,
          btnRedPacket72, btnRedPacket73, btnRedPacket74, btnRedPacket75, btnRedPacket76,
          btnRedPacket77, clRedPacketWrap7, guidelineHorizontal, guidelineVertical, ivTitleImage7);
    }
    // Runs only after a break. getResourceName maps the failing int id to package:id/name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
