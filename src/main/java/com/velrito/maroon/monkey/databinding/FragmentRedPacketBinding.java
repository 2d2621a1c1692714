/*
 * Binds a layout whose root is a RelativeLayout and exposes typed references to its close and
 * description image buttons, firework image, header row and ten ViewStubs. The inflate overloads
 * inflate the layout and then delegate to bind; callers that already hold an inflated view can
 * call bind directly. bind resolves every child once, and the private constructor only stores the
 * results. All references are final, so a changed view tree needs a new binding rather than a
 * refresh.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

/**
 * A view binding for the {@code R.layout.fragment_red_packet} layout.
 */
public final class FragmentRedPacketBinding implements ViewBinding {
  /**
   * Holds the same object as llRootRedPacket, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDesc;

  @NonNull
  public final ImageView ivFirework;

  @NonNull
  public final LinearLayout layoutHead;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llRootRedPacket;

  /**
   * The ten stub fields follow the text order of their ids, which puts 10 between 1 and 2; bind
   * looks them up in the same order.
   */
  @NonNull
  public final ViewStub vsRedPacket1;

  @NonNull
  public final ViewStub vsRedPacket10;

  @NonNull
  public final ViewStub vsRedPacket2;

  @NonNull
  public final ViewStub vsRedPacket3;

  @NonNull
  public final ViewStub vsRedPacket4;

  @NonNull
  public final ViewStub vsRedPacket5;

  @NonNull
  public final ViewStub vsRedPacket6;

  @NonNull
  public final ViewStub vsRedPacket7;

  @NonNull
  public final ViewStub vsRedPacket8;

  @NonNull
  public final ViewStub vsRedPacket9;

  /**
   * Private, so instances come only from bind, which has already rejected every null child; the
   * constructor itself checks nothing.
   */
  private FragmentRedPacketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnDesc, @NonNull ImageView ivFirework,
      @NonNull LinearLayout layoutHead, @NonNull RelativeLayout llRootRedPacket,
      @NonNull ViewStub vsRedPacket1, @NonNull ViewStub vsRedPacket10,
      @NonNull ViewStub vsRedPacket2, @NonNull ViewStub vsRedPacket3,
      @NonNull ViewStub vsRedPacket4, @NonNull ViewStub vsRedPacket5,
      @NonNull ViewStub vsRedPacket6, @NonNull ViewStub vsRedPacket7,
      @NonNull ViewStub vsRedPacket8, @NonNull ViewStub vsRedPacket9) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDesc = btnDesc;
    this.ivFirework = ivFirework;
    this.layoutHead = layoutHead;
    this.llRootRedPacket = llRootRedPacket;
    this.vsRedPacket1 = vsRedPacket1;
    this.vsRedPacket10 = vsRedPacket10;
    this.vsRedPacket2 = vsRedPacket2;
    this.vsRedPacket3 = vsRedPacket3;
    this.vsRedPacket4 = vsRedPacket4;
    this.vsRedPacket5 = vsRedPacket5;
    this.vsRedPacket6 = vsRedPacket6;
    this.vsRedPacket7 = vsRedPacket7;
    this.vsRedPacket8 = vsRedPacket8;
    this.vsRedPacket9 = vsRedPacket9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind cast to RelativeLayout, the same object stored in
    // llRootRedPacket.
    return rootView;
  }

  @NonNull
  public static FragmentRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own XML
    // layout attributes are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent;
    // the parent is passed only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_red_packet, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only once the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRedPacketBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that
    // failed. Only a full set of children reaches the return inside it.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_desc;
      ImageView btnDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnDesc == null) {
        break missingId;
      }

      id = R.id.iv_firework;
      ImageView ivFirework = ViewBindings.findChildViewById(rootView, id);
      if (ivFirework == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      // The root doubles as this field, so no lookup or null check is needed for it.
      RelativeLayout llRootRedPacket = (RelativeLayout) rootView;

      id = R.id.vs_red_packet_1;
      ViewStub vsRedPacket1 = ViewBindings.findChildViewById(rootView, id);
      if (vsRedPacket1 == null) {
        break missingId;
      }

      // Because _10 is checked right after _1, if both _2 and _10 are absent the exception names
      // _10.
      id = R.id.vs_red_packet_10;
      ViewStub vsRedPacket10 = ViewBindings.findChildViewById(rootView, id);
      if (vsRedPacket10 == null) {
        break missingId;
      }

      id = R.id.vs_red_packet_2;
      ViewStub vsRedPacket2 = ViewBindings.findChildViewById(rootView, id);
      if (vsRedPacket2 == null) {
        break missingId;
      }

      id = R.id.vs_red_packet_3;
      ViewStub vsRedPacket3 = ViewBindings.findChildViewById(rootView, id);
      if (vsRedPacket3 == null) {
        break missingId;
      }

      id = R.id.vs_red_packet_4;
      ViewStub vsRedPacket4 = ViewBindings.findChildViewById(rootView, id);
      if (vsRedPacket4 == null) {
        break missingId;
      }

      id = R.id.vs_red_packet_5;
      ViewStub vsRedPacket5 = ViewBindings.findChildViewById(rootView, id);
      if (vsRedPacket5 == null) {
        break missingId;
      }

      id = R.id.vs_red_packet_6;
      ViewStub vsRedPacket6 = ViewBindings.findChildViewById(rootView, id);
      if (vsRedPacket6 == null) {
        break missingId;
      }

      id = R.id.vs_red_packet_7;
      ViewStub vsRedPacket7 = ViewBindings.findChildViewById(rootView, id);
      if (vsRedPacket7 == null) {
        break missingId;
      }

      id = R.id.vs_red_packet_8;
      ViewStub vsRedPacket8 = ViewBindings.findChildViewById(rootView, id);
      if (vsRedPacket8 == null) {
        break missingId;
      }

      id = R.id.vs_red_packet_9;
      ViewStub vsRedPacket9 = ViewBindings.findChildViewById(rootView, id);
      if (vsRedPacket9 == null) {
        break missingId;
      }

      // Even with every child found, this cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentRedPacketBinding((RelativeLayout) rootView, btnClose, btnDesc, ivFirework,
          layoutHead, llRootRedPacket, vsRedPacket1, vsRedPacket10, vsRedPacket2, vsRedPacket3,
          vsRedPacket4, vsRedPacket5, vsRedPacket6, vsRedPacket7, vsRedPacket8, vsRedPacket9);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, for example one ending in id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
