/*
 * Binds the layout_h_almanac_day layout, a FrameLayout root with eight required children: a
 * RelativeLayout, two ImageViews, an inner FrameLayout and four TextViews. inflate creates the
 * view tree and passes it to bind. bind looks up every child by id in field order and builds the
 * binding only when all of them are present. The public final fields are set once in the private
 * constructor and stay fixed for the binding's lifetime.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class LayoutHAlmanacDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout almanacDayLayer;

  @NonNull
  public final ImageView ivDayNext;

  @NonNull
  public final ImageView ivDayPre;

  @NonNull
  public final FrameLayout layerSolarTerm;

  @NonNull
  public final TextView tvAlmanacDay;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGanZi;

  @NonNull
  public final TextView tvSolarTerm;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutHAlmanacDayBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout almanacDayLayer, @NonNull ImageView ivDayNext,
      @NonNull ImageView ivDayPre, @NonNull FrameLayout layerSolarTerm,
      @NonNull TextView tvAlmanacDay, @NonNull TextView tvDay, @NonNull TextView tvGanZi,
      @NonNull TextView tvSolarTerm) {
    this.rootView = rootView;
    this.almanacDayLayer = almanacDayLayer;
    this.ivDayNext = ivDayNext;
    this.ivDayPre = ivDayPre;
    this.layerSolarTerm = layerSolarTerm;
    this.tvAlmanacDay = tvAlmanacDay;
    this.tvDay = tvDay;
    this.tvGanZi = tvGanZi;
    this.tvSolarTerm = tvSolarTerm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHAlmanacDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHAlmanacDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, lends its layout parameters to the new root without the inflater attaching
    // it. Attaching is left to the addView call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_h_almanac_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHAlmanacDayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in the same order as the constructor's parameters, and a null result stops the
    // chain. Example: with ivDayPre missing, id ends as R.id.ivDayPre and the four TextViews after
    // it are never searched.
    missingId: {
      id = R.id.almanacDayLayer;
      RelativeLayout almanacDayLayer = ViewBindings.findChildViewById(rootView, id);
      if (almanacDayLayer == null) {
        break missingId;
      }

      id = R.id.ivDayNext;
      ImageView ivDayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivDayNext == null) {
        break missingId;
      }

      id = R.id.ivDayPre;
      ImageView ivDayPre = ViewBindings.findChildViewById(rootView, id);
      if (ivDayPre == null) {
        break missingId;
      }

      id = R.id.layerSolarTerm;
      FrameLayout layerSolarTerm = ViewBindings.findChildViewById(rootView, id);
      if (layerSolarTerm == null) {
        break missingId;
      }

      id = R.id.tvAlmanacDay;
      TextView tvAlmanacDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlmanacDay == null) {
        break missingId;
      }

      // This id comes from the com.velrito.calendar R class, unlike the other ids here, so the
      // layout's tvDay must resolve to that id.
      id = com.velrito.calendar.R.id.tvDay;
      // If this id is absent from rootView's tree, the message below names it through the
      // com.velrito.calendar resource, because getResourceName resolves whatever id was stored
      // last.
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvGanZi;
      TextView tvGanZi = ViewBindings.findChildViewById(rootView, id);
      if (tvGanZi == null) {
        break missingId;
      }

      id = R.id.tvSolarTerm;
      TextView tvSolarTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarTerm == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new LayoutHAlmanacDayBinding((FrameLayout) rootView, almanacDayLayer, ivDayNext,
          ivDayPre, layerSolarTerm, tvAlmanacDay, tvDay, tvGanZi, tvSolarTerm);
    }
    // Reached only after a break. getResourceName turns the int id into its package:type/entry
    // name, so the exception text shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
