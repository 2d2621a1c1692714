/*
 * Inflates layout_recycler_view_refreshable, whose root is a SmartRefreshLayout. It exposes that
 * root together with a RecyclerView, a ClassicsFooter, a ClassicsHeader, a RelativeLayout wrapper
 * and a TextView. inflate delegates to bind. bind searches below the root for five ids, takes the
 * root itself as refreshLayout and passes seven views to the private constructor. A missing child
 * ends bind with a NullPointerException that names its resource.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrito.maroon.monkey.R;

public final class LayoutRecyclerViewRefreshableBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from the root view in bind, so this is the same object that getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClassicsFooter refreshLayoutFooter;

  @NonNull
  public final ClassicsHeader refreshLayoutHeader;

  @NonNull
  public final RelativeLayout rlContentWrap;

  @NonNull
  public final TextView tvEmpty;

  private LayoutRecyclerViewRefreshableBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ClassicsFooter refreshLayoutFooter, @NonNull ClassicsHeader refreshLayoutHeader,
      @NonNull RelativeLayout rlContentWrap, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutFooter = refreshLayoutFooter;
    this.refreshLayoutHeader = refreshLayoutHeader;
    this.rlContentWrap = rlContentWrap;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerViewRefreshableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerViewRefreshableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the SmartRefreshLayout root is returned rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recycler_view_refreshable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerViewRefreshableBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is used as refreshLayout directly, without a lookup, because findChildViewById
      // searches only below the root and never returns the root view. If the root is not a
      // SmartRefreshLayout, this cast throws ClassCastException before the remaining lookups run.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Header and footer are required like the other children. If refresh_layout_footer is
      // missing, the message names it and the header, wrapper and empty text are not searched.
      id = R.id.refresh_layout_footer;
      ClassicsFooter refreshLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutFooter == null) {
        break missingId;
      }

      id = R.id.refresh_layout_header;
      ClassicsHeader refreshLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutHeader == null) {
        break missingId;
      }

      id = R.id.rl_content_wrap;
      RelativeLayout rlContentWrap = ViewBindings.findChildViewById(rootView, id);
      if (rlContentWrap == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutRecyclerViewRefreshableBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout, refreshLayoutFooter, refreshLayoutHeader, rlContentWrap, tvEmpty);
    }
    // id is the last id assigned before the break; getResourceName turns it into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
