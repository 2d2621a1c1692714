/*
 * Binds the activity_zheji_select layout, exposing its LinearLayout root and nine children: an
 * ImageView, a RecyclerView, a Switch and six TextViews. The inflate methods inflate the layout
 * and pass its root to bind. bind resolves the children in field order and either returns a
 * binding with every field set or throws an exception naming the first id not found. Three ids,
 * those of the Lib text views, come from this package's R, while the other six come from
 * com.velrito.calendar.R.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

public final class ActivityZhejiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the platform Switch, so the view with this id must be a Switch or a subclass of it.
   */
  @NonNull
  public final Switch sJustWeekend;

  @NonNull
  public final TextView tvEndDate;

  /**
   * Found through this package's R, unlike tvEndDate, which uses com.velrito.calendar.R.
   */
  @NonNull
  public final TextView tvEndDateLib;

  @NonNull
  public final TextView tvJrName;

  @NonNull
  public final TextView tvJustWeekendLib;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateLib;

  /**
   * Private so that instances come only from bind, after all nine lookups have returned non-null.
   */
  private ActivityZhejiSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull Switch sJustWeekend,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndDateLib, @NonNull TextView tvJrName,
      @NonNull TextView tvJustWeekendLib, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateLib) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.sJustWeekend = sJustWeekend;
    this.tvEndDate = tvEndDate;
    this.tvEndDateLib = tvEndDateLib;
    this.tvJrName = tvJrName;
    this.tvJustWeekendLib = tvJustWeekendLib;
    this.tvStartDate = tvStartDate;
    this.tvStartDateLib = tvStartDateLib;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhejiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhejiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so parent only supplies the root's layout params;
    // attaching happens next.
    View root = inflater.inflate(R.layout.activity_zheji_select, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhejiSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order; the first that returns null breaks out, so with both tvJrName
      // and tvStartDate missing, the error names tvJrName.
      id = com.velrito.calendar.R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.sJustWeekend;
      Switch sJustWeekend = ViewBindings.findChildViewById(rootView, id);
      if (sJustWeekend == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      // The Lib text views take their ids from this package's R while the rest use
      // com.velrito.calendar.R; both must resolve to ids present in this layout.
      id = R.id.tvEndDateLib;
      TextView tvEndDateLib = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateLib == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.tvJrName;
      TextView tvJrName = ViewBindings.findChildViewById(rootView, id);
      if (tvJrName == null) {
        break missingId;
      }

      id = R.id.tvJustWeekendLib;
      TextView tvJustWeekendLib = ViewBindings.findChildViewById(rootView, id);
      if (tvJustWeekendLib == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateLib;
      TextView tvStartDateLib = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateLib == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs a LinearLayout root.
      return new ActivityZhejiSelectBinding((LinearLayout) rootView, ivBack, recyclerView,
          sJustWeekend, tvEndDate, tvEndDateLib, tvJrName, tvJustWeekendLib, tvStartDate,
          tvStartDateLib);
    }
    // id holds the id of the failed lookup, whichever R class it came from, and getResourceName
    // resolves it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
