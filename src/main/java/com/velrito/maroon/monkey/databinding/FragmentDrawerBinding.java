/*
 * Wraps fragment_drawer, whose root is a LinearLayout, and holds fifteen descendant views found by
 * id. Unlike the activity binding, it does not expose the root as a public field; it is reached
 * only through getRoot. inflate builds the tree and hands it to bind. bind resolves each id in
 * turn and calls the private constructor only when all fifteen are present. Otherwise it throws,
 * naming the first id that is missing.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velrito.maroon.monkey.R;

public final class FragmentDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuyVerticalProperty;

  @NonNull
  public final TextView btnLogoff;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView itemAbout;

  /**
   * Several entries are LinearLayouts rather than TextViews, so the layout must declare each id on
   * a view of exactly the field's type.
   */
  @NonNull
  public final LinearLayout itemCheckUpdate;

  @NonNull
  public final LinearLayout itemClearCache;

  @NonNull
  public final TextView itemEncourageBy5Stars;

  @NonNull
  public final LinearLayout itemJoinQqGroup;

  /**
   * Declared as RoundedImageView, so the layout must use that class, or a subclass of it, for this
   * id.
   */
  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvChangeMoney;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so only bind creates instances, and no argument is ever null here.
   */
  private FragmentDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBuyVerticalProperty, @NonNull TextView btnLogoff,
      @NonNull TextView btnLogout, @NonNull TextView itemAbout,
      @NonNull LinearLayout itemCheckUpdate, @NonNull LinearLayout itemClearCache,
      @NonNull TextView itemEncourageBy5Stars, @NonNull LinearLayout itemJoinQqGroup,
      @NonNull RoundedImageView ivUserAvatar, @NonNull LinearLayout llChange,
      @NonNull LinearLayout llUser, @NonNull TextView tvCacheSize, @NonNull TextView tvChangeMoney,
      @NonNull TextView tvUserStatus, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnBuyVerticalProperty = btnBuyVerticalProperty;
    this.btnLogoff = btnLogoff;
    this.btnLogout = btnLogout;
    this.itemAbout = itemAbout;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemClearCache = itemClearCache;
    this.itemEncourageBy5Stars = itemEncourageBy5Stars;
    this.itemJoinQqGroup = itemJoinQqGroup;
    this.ivUserAvatar = ivUserAvatar;
    this.llChange = llChange;
    this.llUser = llUser;
    this.tvCacheSize = tvCacheSize;
    this.tvChangeMoney = tvChangeMoney;
    this.tvUserStatus = tvUserStatus;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_drawer, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // Each lookup result is assigned to the field's type. If the view under an id has a
      // different class, the assignment throws ClassCastException instead of reporting the id as
      // missing.
      id = R.id.btn_buy_vertical_property;
      TextView btnBuyVerticalProperty = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVerticalProperty == null) {
        break missingId;
      }

      id = R.id.btn_logoff;
      TextView btnLogoff = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoff == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.item_about;
      TextView itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_check_update;
      LinearLayout itemCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckUpdate == null) {
        break missingId;
      }

      id = R.id.item_clear_cache;
      LinearLayout itemClearCache = ViewBindings.findChildViewById(rootView, id);
      if (itemClearCache == null) {
        break missingId;
      }

      id = R.id.item_encourage_by_5_stars;
      TextView itemEncourageBy5Stars = ViewBindings.findChildViewById(rootView, id);
      if (itemEncourageBy5Stars == null) {
        break missingId;
      }

      id = R.id.item_join_qq_group;
      LinearLayout itemJoinQqGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemJoinQqGroup == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      // The lookup order decides which id the message names when several are absent. For example,
      // if tv_cache_size and ll_user are both missing, ll_user is reported because it is checked
      // first.
      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_change_money;
      TextView tvChangeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMoney == null) {
        break missingId;
      }

      id = R.id.tv_user_status;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups are non-null. A root that is not a LinearLayout
      // throws ClassCastException here, after every lookup has succeeded.
      return new FragmentDrawerBinding((LinearLayout) rootView, btnBuyVerticalProperty, btnLogoff,
          btnLogout, itemAbout, itemCheckUpdate, itemClearCache, itemEncourageBy5Stars,
          itemJoinQqGroup, ivUserAvatar, llChange, llUser, tvCacheSize, tvChangeMoney, tvUserStatus,
          tvVersionName);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
