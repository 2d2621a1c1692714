/*
 * Binds the layout_h_day layout: a FrameLayout root with ten required children, namely a
 * RelativeLayout, a LinearLayout, an inner FrameLayout, a plain View and six TextViews. inflate
 * builds the tree and passes it to bind. bind checks the children by id one after another and
 * throws on the first absent one, so every field of a returned binding is non-null.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class LayoutHDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed RelativeLayout here, whereas LayoutHAlmanacYjBinding types its container as LinearLayout
   * under the same com.velrito.calendar id. Each layout's view with that id must therefore match
   * its own binding's type.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout layerFestival;

  @NonNull
  public final FrameLayout layerSolarTerm;

  /**
   * Held as a plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvSolarTerm;

  @NonNull
  public final TextView tvTba;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYi;

  /**
   * Private; reached only through bind, once all ten children have been found.
   */
  private LayoutHDayBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout container,
      @NonNull LinearLayout layerFestival, @NonNull FrameLayout layerSolarTerm,
      @NonNull View lineView, @NonNull TextView tvDay, @NonNull TextView tvJi,
      @NonNull TextView tvSolarTerm, @NonNull TextView tvTba, @NonNull TextView tvWeek,
      @NonNull TextView tvYi) {
    this.rootView = rootView;
    this.container = container;
    this.layerFestival = layerFestival;
    this.layerSolarTerm = layerSolarTerm;
    this.lineView = lineView;
    this.tvDay = tvDay;
    this.tvJi = tvJi;
    this.tvSolarTerm = tvSolarTerm;
    this.tvTba = tvTba;
    this.tvWeek = tvWeek;
    this.tvYi = tvYi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters. When attachToParent is true, addView
    // below attaches the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_h_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHDayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Example: if the first three children are found but lineView is not, the chain stops at the
    // fourth lookup. id then holds R.id.lineView, and tvDay through tvYi are never searched.
    missingId: {
      // container and tvDay take their ids from the com.velrito.calendar R class, and the other
      // children use this package's R.
      id = com.velrito.calendar.R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layerFestival;
      LinearLayout layerFestival = ViewBindings.findChildViewById(rootView, id);
      if (layerFestival == null) {
        break missingId;
      }

      id = R.id.layerSolarTerm;
      FrameLayout layerSolarTerm = ViewBindings.findChildViewById(rootView, id);
      if (layerSolarTerm == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // tvDay uses the same com.velrito.calendar id that LayoutHAlmanacDayBinding looks up for its
      // own tvDay.
      id = com.velrito.calendar.R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvJi;
      TextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tvSolarTerm;
      TextView tvSolarTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarTerm == null) {
        break missingId;
      }

      id = R.id.tvTba;
      TextView tvTba = ViewBindings.findChildViewById(rootView, id);
      if (tvTba == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvYi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new LayoutHDayBinding((FrameLayout) rootView, container, layerFestival, layerSolarTerm,
          lineView, tvDay, tvJi, tvSolarTerm, tvTba, tvWeek, tvYi);
    }
    // getResourceName converts the failing id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
