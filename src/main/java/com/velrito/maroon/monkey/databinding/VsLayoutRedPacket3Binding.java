/*
 * Binds the three-button red packet layout: inflate turns the layout resource into views, and bind
 * resolves the three ImageViews and a Guideline by id in turn, taking clRedPacketWrap3 to be the
 * root ConstraintLayout itself. A failed lookup ends the labelled block early and bind throws a
 * NullPointerException naming the id that was not found; otherwise the private constructor
 * receives every view.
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

public final class VsLayoutRedPacket3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRedPacket31;

  @NonNull
  public final ImageView btnRedPacket32;

  @NonNull
  public final ImageView btnRedPacket33;

  @NonNull
  public final ConstraintLayout clRedPacketWrap3;

  /**
   * Required like the buttons: a layout without an element whose id is guideline makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  private VsLayoutRedPacket3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRedPacket31, @NonNull ImageView btnRedPacket32,
      @NonNull ImageView btnRedPacket33, @NonNull ConstraintLayout clRedPacketWrap3,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.btnRedPacket31 = btnRedPacket31;
    this.btnRedPacket32 = btnRedPacket32;
    this.btnRedPacket33 = btnRedPacket33;
    this.clRedPacketWrap3 = clRedPacketWrap3;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsLayoutRedPacket3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsLayoutRedPacket3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vs_layout_red_packet_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsLayoutRedPacket3Binding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the view that was not found.
    int id;
    // The guideline is looked up last, after the root cast, so a missing button is reported before
    // a missing guideline.
    missingId: {
      id = R.id.btn_red_packet_3_1;
      ImageView btnRedPacket31 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket31 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_3_2;
      ImageView btnRedPacket32 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket32 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_3_3;
      ImageView btnRedPacket33 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket33 == null) {
        break missingId;
      }

      // The root cast sits between the lookups and needs no id; a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout clRedPacketWrap3 = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Constructor arguments are positional and must follow its parameter order: three buttons,
      // wrapper, guideline.
      return new VsLayoutRedPacket3Binding((ConstraintLayout) rootView, btnRedPacket31,
          btnRedPacket32, btnRedPacket33, clRedPacketWrap3, guideline);
    }
    // For example, if only the guideline is missing, id still holds R.id.guideline and the message
    // ends in id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
