/*
 * Holds typed references to the views of layout_add_agenda_other: etTitle, lastLine and
 * repeatLayout beneath a NestedScrollView root. Either inflate overload creates the tree and
 * passes it to bind, which resolves the three children in turn and stops at the first one absent.
 * Because bind is public, a tree inflated elsewhere can be wrapped too, provided it carries the
 * same ids and a NestedScrollView root.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

/**
 * Binds R.layout.layout_add_agenda_other. Note that lastLine resolves through this module's R,
 * while the other ids resolve through com.velrito.calendar.R.
 */
public final class LayoutAddAgendaOtherBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final View lastLine;

  @NonNull
  public final LinearLayout repeatLayout;

  private LayoutAddAgendaOtherBinding(@NonNull NestedScrollView rootView, @NonNull EditText etTitle,
      @NonNull View lastLine, @NonNull LinearLayout repeatLayout) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.lastLine = lastLine;
    this.repeatLayout = repeatLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAgendaOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAgendaOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps parent-derived layout
    // params while making attachment optional; a null parent therefore requires attachToParent
    // false.
    View root = inflater.inflate(R.layout.layout_add_agenda_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAgendaOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.velrito.calendar.R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.lastLine;
      // lastLine is typed as plain View, so any view class carrying this id passes the lookup.
      View lastLine = ViewBindings.findChildViewById(rootView, id);
      if (lastLine == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.repeatLayout;
      LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      return new LayoutAddAgendaOtherBinding((NestedScrollView) rootView, etTitle, lastLine,
          repeatLayout);
    }
    // id is the one that broke out of the block: if etTitle and lastLine are found but
    // repeatLayout is not, the message names repeatLayout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
