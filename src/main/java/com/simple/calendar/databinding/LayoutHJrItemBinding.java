/*
 * Holds typed references to the eleven child views of layout_h_jr_item plus its FrameLayout root.
 * Both inflate overloads load the layout and end in bind, which resolves each view by id in
 * declaration order and constructs the binding only after every lookup returns a view. The ids for
 * tvDay and tvYearMonth are read from a second R class, so the layout must carry those ids for
 * binding to succeed. On the first lookup that fails, the id's resource name goes into the thrown
 * NullPointerException.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class LayoutHJrItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dateLayer;

  /**
   * line1 is typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tv12Zhi;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayAfter;

  @NonNull
  public final TextView tvGanziDay;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvXinXiu;

  @NonNull
  public final TextView tvYearMonth;

  @NonNull
  public final TextView tvZhiShen;

  /**
   * Private, so bind is the only way to build an instance; the argument order here must match the
   * order used in the return statement of bind.
   */
  private LayoutHJrItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dateLayer,
      @NonNull View line1, @NonNull TextView tv12Zhi, @NonNull TextView tvDay,
      @NonNull TextView tvDayAfter, @NonNull TextView tvGanziDay, @NonNull TextView tvLunar,
      @NonNull TextView tvWeek, @NonNull TextView tvXinXiu, @NonNull TextView tvYearMonth,
      @NonNull TextView tvZhiShen) {
    this.rootView = rootView;
    this.dateLayer = dateLayer;
    this.line1 = line1;
    this.tv12Zhi = tv12Zhi;
    this.tvDay = tvDay;
    this.tvDayAfter = tvDayAfter;
    this.tvGanziDay = tvGanziDay;
    this.tvLunar = tvLunar;
    this.tvWeek = tvWeek;
    this.tvXinXiu = tvXinXiu;
    this.tvYearMonth = tvYearMonth;
    this.tvZhiShen = tvZhiShen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHJrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHJrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, with parent used only for layout params;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_h_jr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHJrItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set.
    // For example, if tvLunar is absent, the block exits after the seventh lookup and the message
    // names tvLunar, while the four later views are never searched.
    missingId: {
      id = R.id.dateLayer;
      LinearLayout dateLayer = ViewBindings.findChildViewById(rootView, id);
      if (dateLayer == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv12Zhi;
      TextView tv12Zhi = ViewBindings.findChildViewById(rootView, id);
      if (tv12Zhi == null) {
        break missingId;
      }

      // This id comes from com.velrito.calendar.R rather than the imported R, so the layout must use
      // that package's id for this view.
      id = com.velrito.calendar.R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayAfter;
      TextView tvDayAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAfter == null) {
        break missingId;
      }

      id = R.id.tvGanziDay;
      TextView tvGanziDay = ViewBindings.findChildViewById(rootView, id);
      if (tvGanziDay == null) {
        break missingId;
      }

      id = R.id.tvLunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvXinXiu;
      TextView tvXinXiu = ViewBindings.findChildViewById(rootView, id);
      if (tvXinXiu == null) {
        break missingId;
      }

      // This id is also taken from com.velrito.calendar.R; changing it to the local R changes which
      // id is searched for.
      id = com.velrito.calendar.R.id.tvYearMonth;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      id = R.id.tvZhiShen;
      TextView tvZhiShen = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiShen == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws a
      // ClassCastException even though every child was found.
      return new LayoutHJrItemBinding((FrameLayout) rootView, dateLayer, line1, tv12Zhi, tvDay,
          tvDayAfter, tvGanziDay, tvLunar, tvWeek, tvXinXiu, tvYearMonth, tvZhiShen);
    }
    // getResourceName turns the integer id back into its package:type/name form for the message;
    // for tvDay or tvYearMonth this names the entry from the second R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
