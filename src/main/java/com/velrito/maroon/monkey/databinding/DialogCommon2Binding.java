/*
 * Binds the dialog_common2 layout, whose root is a ConstraintLayout holding a close ImageView, an
 * OK TextView, a LinearLayout wrapper and two content TextViews. The inflate overloads build the
 * tree and pass the root to bind. bind finds the five children by id in a fixed order and passes
 * them to the private constructor. It either returns a fully populated binding or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

public final class DialogCommon2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOk;

  /**
   * The wrapper is bound alongside the views it may contain; lookups search all of the root's
   * descendants, so nested views are found whether or not they sit inside this wrapper.
   */
  @NonNull
  public final LinearLayout llDialogWrap;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentSub;

  private DialogCommon2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnOk, @NonNull LinearLayout llDialogWrap, @NonNull TextView tvContent,
      @NonNull TextView tvContentSub) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.llDialogWrap = llDialogWrap;
    this.tvContent = tvContent;
    this.tvContentSub = tvContentSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build the root's layout params; false makes inflate return the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_common2, parent, false);
    // A parent must be given when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommon2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Order sets which id the message names; for example, if both tv_content and tv_content_sub
    // are missing, the first three lookups succeed and tv_content is reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_dialog_wrap;
      LinearLayout llDialogWrap = ViewBindings.findChildViewById(rootView, id);
      if (llDialogWrap == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_sub;
      TextView tvContentSub = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSub == null) {
        break missingId;
      }

      // All five views were found; the cast requires a ConstraintLayout root and throws
      // ClassCastException for any other type.
      return new DialogCommon2Binding((ConstraintLayout) rootView, btnClose, btnOk, llDialogWrap,
          tvContent, tvContentSub);
    }
    // getResourceName turns the id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
