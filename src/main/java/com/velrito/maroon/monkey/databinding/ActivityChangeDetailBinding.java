/*
 * Binds the activity_change_detail layout, whose LinearLayout root holds a top wrapper, a
 * MagicIndicator and a ViewPager2. Inflate forwards to bind, which resolves the three child ids in
 * order and throws on the first missing one. The root itself also serves as shrineContainer.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velrito.maroon.monkey.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityChangeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopWrap;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout shrineContainer;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityChangeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopWrap, @NonNull MagicIndicator magicIndicator,
      @NonNull LinearLayout shrineContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llTopWrap = llTopWrap;
    this.magicIndicator = magicIndicator;
    this.shrineContainer = shrineContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_detail, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload passes null
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // The checked order is ll_top_wrap, magic_indicator, view_pager; the first null breaks out
    // with id still naming it.
    missingId: {
      id = R.id.ll_top_wrap;
      LinearLayout llTopWrap = ViewBindings.findChildViewById(rootView, id);
      if (llTopWrap == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // shrineContainer is the root view itself, not a child lookup. It cannot trigger the
      // missing-id path, and the field refers to the same object as getRoot().
      LinearLayout shrineContainer = (LinearLayout) rootView;

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both casts here need the layout's root to be a LinearLayout.
      return new ActivityChangeDetailBinding((LinearLayout) rootView, llTopWrap, magicIndicator,
          shrineContainer, viewPager);
    }
    // A missing view_pager, for example, yields a message with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
