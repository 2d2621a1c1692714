/*
 * Binds the activity_add_bless_person layout: a ConstraintLayout root and twelve child views
 * (text, edit, radio, checkbox, image, linear and flexbox layouts), each exposed as a final field.
 * Either inflate overload inflates the layout and hands the root to bind. bind resolves the twelve
 * ids in a fixed order and throws on the first one absent. Only bind calls the private
 * constructor, so every instance holds non-null views.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.velrito.maroon.monkey.R;

public final class ActivityAddBlessPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final AppCompatCheckBox cbFoldState;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FlexboxLayout flexboxHistory;

  @NonNull
  public final ImageView ivDividerBottom;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RadioButton rbSexMan;

  @NonNull
  public final RadioButton rbSexWoman;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvBirthHour;

  @NonNull
  public final TextView tvScreenCenter;

  /**
   * Private, so bind is the only caller; several parameters share a type, so the argument order at
   * the end of bind must match this list, or views would land in the wrong fields and still
   * compile.
   */
  private ActivityAddBlessPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOk, @NonNull AppCompatCheckBox cbFoldState, @NonNull EditText etName,
      @NonNull FlexboxLayout flexboxHistory, @NonNull ImageView ivDividerBottom,
      @NonNull LinearLayout llHistory, @NonNull RadioButton rbSexMan,
      @NonNull RadioButton rbSexWoman, @NonNull RadioGroup rgSex, @NonNull TextView tvBirthDate,
      @NonNull TextView tvBirthHour, @NonNull TextView tvScreenCenter) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbFoldState = cbFoldState;
    this.etName = etName;
    this.flexboxHistory = flexboxHistory;
    this.ivDividerBottom = ivDividerBottom;
    this.llHistory = llHistory;
    this.rbSexMan = rbSexMan;
    this.rbSexWoman = rbSexWoman;
    this.rgSex = rgSex;
    this.tvBirthDate = tvBirthDate;
    this.tvBirthHour = tvBirthHour;
    this.tvScreenCenter = tvScreenCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBlessPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBlessPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build layout params from the
    // parent while leaving the attach to the next step.
    View root = inflater.inflate(R.layout.activity_add_bless_person, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it; the
    // one-argument overload passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBlessPersonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Lookups run from btn_ok down to tv_screen_center; the first null breaks out, leaving id at
    // that view and skipping the rest.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_fold_state;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than returning null.
      AppCompatCheckBox cbFoldState = ViewBindings.findChildViewById(rootView, id);
      if (cbFoldState == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.flexbox_history;
      FlexboxLayout flexboxHistory = ViewBindings.findChildViewById(rootView, id);
      if (flexboxHistory == null) {
        break missingId;
      }

      id = R.id.iv_divider_bottom;
      ImageView ivDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerBottom == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rb_sex_man;
      RadioButton rbSexMan = ViewBindings.findChildViewById(rootView, id);
      if (rbSexMan == null) {
        break missingId;
      }

      id = R.id.rb_sex_woman;
      RadioButton rbSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbSexWoman == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_birth_date;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_birth_hour;
      TextView tvBirthHour = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthHour == null) {
        break missingId;
      }

      id = R.id.tv_screen_center;
      TextView tvScreenCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenCenter == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one; no lookup
      // is done for it.
      return new ActivityAddBlessPersonBinding((ConstraintLayout) rootView, btnOk, cbFoldState,
          etName, flexboxHistory, ivDividerBottom, llHistory, rbSexMan, rbSexWoman, rgSex,
          tvBirthDate, tvBirthHour, tvScreenCenter);
    }
    // Example: if btn_ok and cb_fold_state are found but et_name is not, id still holds the
    // et_name id here, the message names it, and the nine later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
