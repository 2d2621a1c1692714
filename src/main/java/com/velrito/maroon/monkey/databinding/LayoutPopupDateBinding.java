/*
 * Inflates layout_popup_date and exposes its LinearLayout root together with two TextViews, a
 * GregorianLunarCalendarView, two RadioButtons and a RadioGroup. The inflate overloads delegate to
 * bind. bind searches for the six children in a fixed order, casts the root to LinearLayout and
 * hands all seven views to the private constructor. The first child that cannot be found stops the
 * lookups and becomes the subject of a NullPointerException, so a returned binding has every field
 * set.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.velrito.maroon.monkey.R;

/**
 * Fields are final and assigned once in the constructor, so a binding stays tied to the single
 * view tree it was built from.
 */
public final class LayoutPopupDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final GregorianLunarCalendarView calendarView;

  @NonNull
  public final RadioButton rbCalendarLunar;

  @NonNull
  public final RadioButton rbCalendarSolar;

  @NonNull
  public final RadioGroup rgDate;

  private LayoutPopupDateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull GregorianLunarCalendarView calendarView,
      @NonNull RadioButton rbCalendarLunar, @NonNull RadioButton rbCalendarSolar,
      @NonNull RadioGroup rgDate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.calendarView = calendarView;
    this.rbCalendarLunar = rbCalendarLunar;
    this.rbCalendarSolar = rbCalendarSolar;
    this.rgDate = rgDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the LinearLayout root itself; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_popup_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupDateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out with id left at the view just searched. For example, if
    // calendar_view is absent, btn_cancel and btn_ok are found, id equals calendar_view's id, and
    // the radio views are never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      GregorianLunarCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.rb_calendar_lunar;
      RadioButton rbCalendarLunar = ViewBindings.findChildViewById(rootView, id);
      if (rbCalendarLunar == null) {
        break missingId;
      }

      id = R.id.rb_calendar_solar;
      RadioButton rbCalendarSolar = ViewBindings.findChildViewById(rootView, id);
      if (rbCalendarSolar == null) {
        break missingId;
      }

      id = R.id.rg_date;
      RadioGroup rgDate = ViewBindings.findChildViewById(rootView, id);
      if (rgDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even after
      // every child was found.
      return new LayoutPopupDateBinding((LinearLayout) rootView, btnCancel, btnOk, calendarView,
          rbCalendarLunar, rbCalendarSolar, rgDate);
    }
    // getResourceName turns the failing id into its full resource name so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
