/*
 * Binds the two-button red packet layout: inflate creates the view tree and bind looks up
 * btn_red_packet_2_1 then btn_red_packet_2_2, casting the root to ConstraintLayout for both
 * getRoot and clRedPacketWrap2. The first lookup that fails stops bind, which then throws a
 * NullPointerException naming that id, so a returned binding always holds both buttons.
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

public final class VsLayoutRedPacket2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRedPacket21;

  @NonNull
  public final ImageView btnRedPacket22;

  @NonNull
  public final ConstraintLayout clRedPacketWrap2;

  private VsLayoutRedPacket2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRedPacket21, @NonNull ImageView btnRedPacket22,
      @NonNull ConstraintLayout clRedPacketWrap2) {
    this.rootView = rootView;
    this.btnRedPacket21 = btnRedPacket21;
    this.btnRedPacket22 = btnRedPacket22;
    this.clRedPacketWrap2 = clRedPacketWrap2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsLayoutRedPacket2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsLayoutRedPacket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the add happens after inflation
    // through parent.addView.
    View root = inflater.inflate(R.layout.vs_layout_red_packet_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsLayoutRedPacket2Binding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the view that was not found.
    int id;
    // Lookups run in order, so if both buttons are absent only btn_red_packet_2_1 is reported.
    missingId: {
      id = R.id.btn_red_packet_2_1;
      ImageView btnRedPacket21 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket21 == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_2_2;
      ImageView btnRedPacket22 = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket22 == null) {
        break missingId;
      }

      // Not a lookup: clRedPacketWrap2 is the root itself, cast without an id check.
      ConstraintLayout clRedPacketWrap2 = (ConstraintLayout) rootView;

      return new VsLayoutRedPacket2Binding((ConstraintLayout) rootView, btnRedPacket21,
          btnRedPacket22, clRedPacketWrap2);
    }
    // Resolves the id stored before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
