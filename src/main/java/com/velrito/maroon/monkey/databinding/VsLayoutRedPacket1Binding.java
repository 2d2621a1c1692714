/*
 * Binds the one-button red packet layout: inflate builds it from its resource and bind finds the
 * single required ImageView by id, keeping the root ConstraintLayout as both root and
 * clRedPacketWrap1. A missing button makes bind throw a NullPointerException naming the id instead
 * of returning a binding.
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

public final class VsLayoutRedPacket1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRedPacket11;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clRedPacketWrap1;

  private VsLayoutRedPacket1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRedPacket11, @NonNull ConstraintLayout clRedPacketWrap1) {
    this.rootView = rootView;
    this.btnRedPacket11 = btnRedPacket11;
    this.clRedPacketWrap1 = clRedPacketWrap1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsLayoutRedPacket1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsLayoutRedPacket1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vs_layout_red_packet_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsLayoutRedPacket1Binding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the view that was not found.
    int id;
    // The only id set before a lookup is the button's, so a failure after the block always reports
    // btn_red_packet_1_1.
    missingId: {
      id = R.id.btn_red_packet_1_1;
      ImageView btnRedPacket11 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket11 == null) {
        break missingId;
      }

      // Reuses the root without a lookup; a root of another type throws ClassCastException.
      ConstraintLayout clRedPacketWrap1 = (ConstraintLayout) rootView;

      return new VsLayoutRedPacket1Binding((ConstraintLayout) rootView, btnRedPacket11,
          clRedPacketWrap1);
    }
    // getResourceName gives the package:id/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
