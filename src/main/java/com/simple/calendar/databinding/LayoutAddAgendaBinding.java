/*
 * Gives typed access to the add-agenda layout's dayEventSwitch and remindTimeSet frame. inflate
 * creates the tree and routes it through bind, which resolves both children before building the
 * holder, so a returned binding never has a missing view. A failed lookup ends in a
 * NullPointerException naming the absent id.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

/**
 * Binds R.layout.layout_add_agenda. The root must be a NestedScrollView; the ids come from
 * com.velrito.calendar.R, not this module's R.
 */
public final class LayoutAddAgendaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SwitchCompat dayEventSwitch;

  @NonNull
  public final FrameLayout remindTimeSet;

  private LayoutAddAgendaBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchCompat dayEventSwitch, @NonNull FrameLayout remindTimeSet) {
    this.rootView = rootView;
    this.dayEventSwitch = dayEventSwitch;
    this.remindTimeSet = remindTimeSet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached but with parent's layout params; attaching happens below only
    // when asked, so a null parent must go with attachToParent false.
    View root = inflater.inflate(R.layout.layout_add_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAgendaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.velrito.calendar.R.id.dayEventSwitch;
      // findChildViewById searches the descendants of rootView, not rootView itself, so these ids
      // must sit below the root; a match of another class throws ClassCastException at this
      // assignment.
      SwitchCompat dayEventSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dayEventSwitch == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.remindTimeSet;
      FrameLayout remindTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeSet == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutAddAgendaBinding((NestedScrollView) rootView, dayEventSwitch, remindTimeSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
