/*
 * Wraps the view tree of the activity_remind_time_set layout, holding its root LinearLayout and
 * twenty-one child views as final fields so callers reach them without repeated lookups. A caller
 * either uses an inflate method, which inflates the layout and passes the root to bind, or calls
 * bind on a root inflated elsewhere. bind resolves every child in a fixed order and either returns
 * a fully populated binding or throws, so no instance holds a null view. An instance only keeps
 * these references and does not change the views.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;
import com.simple.view.CheckView;

public final class ActivityRemindTimeSetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a layout whose root has
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dayEventLayout;

  @NonNull
  public final CheckView decv1;

  @NonNull
  public final CheckView decv2;

  @NonNull
  public final CheckView decv3;

  @NonNull
  public final CheckView decv4;

  @NonNull
  public final CheckView decv5;

  /**
   * Typed only as View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final CheckView ndecv1;

  @NonNull
  public final CheckView ndecv2;

  @NonNull
  public final CheckView ndecv3;

  @NonNull
  public final CheckView ndecv4;

  @NonNull
  public final CheckView ndecv5;

  @NonNull
  public final CheckView ndecv6;

  @NonNull
  public final CheckView ndecv7;

  @NonNull
  public final CheckView ndecv8;

  @NonNull
  public final CheckView ndecv9;

  @NonNull
  public final LinearLayout notDayEventLayout;

  @NonNull
  public final CheckView remindCheckView;

  @NonNull
  public final LinearLayout remindTimeLayout;

  @NonNull
  public final RelativeLayout rlRemindTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null; the
   * arguments are stored as given, without further checks.
   */
  private ActivityRemindTimeSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dayEventLayout, @NonNull CheckView decv1, @NonNull CheckView decv2,
      @NonNull CheckView decv3, @NonNull CheckView decv4, @NonNull CheckView decv5,
      @NonNull View line1, @NonNull CheckView ndecv1, @NonNull CheckView ndecv2,
      @NonNull CheckView ndecv3, @NonNull CheckView ndecv4, @NonNull CheckView ndecv5,
      @NonNull CheckView ndecv6, @NonNull CheckView ndecv7, @NonNull CheckView ndecv8,
      @NonNull CheckView ndecv9, @NonNull LinearLayout notDayEventLayout,
      @NonNull CheckView remindCheckView, @NonNull LinearLayout remindTimeLayout,
      @NonNull RelativeLayout rlRemindTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dayEventLayout = dayEventLayout;
    this.decv1 = decv1;
    this.decv2 = decv2;
    this.decv3 = decv3;
    this.decv4 = decv4;
    this.decv5 = decv5;
    this.line1 = line1;
    this.ndecv1 = ndecv1;
    this.ndecv2 = ndecv2;
    this.ndecv3 = ndecv3;
    this.ndecv4 = ndecv4;
    this.ndecv5 = ndecv5;
    this.ndecv6 = ndecv6;
    this.ndecv7 = ndecv7;
    this.ndecv8 = ndecv8;
    this.ndecv9 = ndecv9;
    this.notDayEventLayout = notDayEventLayout;
    this.remindCheckView = remindCheckView;
    this.remindTimeLayout = remindTimeLayout;
    this.rlRemindTime = rlRemindTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ActivityRemindTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the inflater only uses parent to build the root's
    // layout params; any attaching happens in the next step, after inflation has finished.
    View root = inflater.inflate(R.layout.activity_remind_time_set, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view among the root's descendants in field order; the first one not
   * found ends the search, so only that id is reported even when several are missing. For example,
   * if decv3 and tvTime are both absent, the message names decv3.
   */
  @NonNull
  public static ActivityRemindTimeSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Most ids come from com.velrito.calendar.R while line1 and rlRemindTime come from this
      // package's R, so both resource classes must hold matching ids for this layout.
      id = com.velrito.calendar.R.id.dayEventLayout;
      LinearLayout dayEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayEventLayout == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.decv1;
      CheckView decv1 = ViewBindings.findChildViewById(rootView, id);
      if (decv1 == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.decv2;
      CheckView decv2 = ViewBindings.findChildViewById(rootView, id);
      if (decv2 == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.decv3;
      CheckView decv3 = ViewBindings.findChildViewById(rootView, id);
      if (decv3 == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.decv4;
      CheckView decv4 = ViewBindings.findChildViewById(rootView, id);
      if (decv4 == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.decv5;
      CheckView decv5 = ViewBindings.findChildViewById(rootView, id);
      if (decv5 == null) {
        break missingId;
      }

      // line1 is one of only two lookups that use this package's R; rlRemindTime is the other.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.ndecv1;
      CheckView ndecv1 = ViewBindings.findChildViewById(rootView, id);
      if (ndecv1 == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.ndecv2;
      CheckView ndecv2 = ViewBindings.findChildViewById(rootView, id);
      if (ndecv2 == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.ndecv3;
      CheckView ndecv3 = ViewBindings.findChildViewById(rootView, id);
      if (ndecv3 == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.ndecv4;
      CheckView ndecv4 = ViewBindings.findChildViewById(rootView, id);
      if (ndecv4 == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.ndecv5;
      CheckView ndecv5 = ViewBindings.findChildViewById(rootView, id);
      if (ndecv5 == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.ndecv6;
      CheckView ndecv6 = ViewBindings.findChildViewById(rootView, id);
      if (ndecv6 == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.ndecv7;
      CheckView ndecv7 = ViewBindings.findChildViewById(rootView, id);
      if (ndecv7 == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.ndecv8;
      CheckView ndecv8 = ViewBindings.findChildViewById(rootView, id);
      if (ndecv8 == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.ndecv9;
      CheckView ndecv9 = ViewBindings.findChildViewById(rootView, id);
      if (ndecv9 == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.notDayEventLayout;
      LinearLayout notDayEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (notDayEventLayout == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.remindCheckView;
      CheckView remindCheckView = ViewBindings.findChildViewById(rootView, id);
      if (remindCheckView == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.remindTimeLayout;
      LinearLayout remindTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeLayout == null) {
        break missingId;
      }

      id = R.id.rlRemindTime;
      RelativeLayout rlRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (rlRemindTime == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the cast requires the root
      // itself to be a LinearLayout.
      return new ActivityRemindTimeSetBinding((LinearLayout) rootView, dayEventLayout, decv1, decv2,
          decv3, decv4, decv5, line1, ndecv1, ndecv2, ndecv3, ndecv4, ndecv5, ndecv6, ndecv7, ndecv8,
          ndecv9, notDayEventLayout, remindCheckView, remindTimeLayout, rlRemindTime, tvTime);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
