/*
 * Exposes the four children of a check row as final fields. inflate builds the tree and calls
 * bind, which requires all four, so a returned holder has no null fields and callers need no null
 * checks. A failure throws NullPointerException naming the first absent id in field order, such as
 * checkSwitch when only checkBox is present.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;

/**
 * Binds R.layout.layout_check_view. The root must be a FrameLayout holding checkBox, checkSwitch,
 * spaceLine and tvCheckTitle; all ids come from com.velrito.calendar.R.
 */
public final class LayoutCheckViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final SwitchCompat checkSwitch;

  @NonNull
  public final View spaceLine;

  @NonNull
  public final TextView tvCheckTitle;

  private LayoutCheckViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull SwitchCompat checkSwitch,
      @NonNull View spaceLine, @NonNull TextView tvCheckTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkSwitch = checkSwitch;
    this.spaceLine = spaceLine;
    this.tvCheckTitle = tvCheckTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added to parent only on request; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.velrito.calendar.R.id.checkBox;
      // The search covers the descendants of rootView but not rootView itself; a match of the
      // wrong class throws ClassCastException here.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.checkSwitch;
      SwitchCompat checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.spaceLine;
      // spaceLine is typed as plain View, so any view class with this id satisfies the lookup.
      View spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = com.velrito.calendar.R.id.tvCheckTitle;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout is only detected once all
      // four children have been found.
      return new LayoutCheckViewBinding((FrameLayout) rootView, checkBox, checkSwitch, spaceLine,
          tvCheckTitle);
    }
    // getResourceName gives the full package:type/name form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
