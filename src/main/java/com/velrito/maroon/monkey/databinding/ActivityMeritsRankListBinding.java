/*
 * Binds the views of the activity_merits_rank_list layout to typed final fields, under a
 * LinearLayout root. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id and either returns a binding or throws, naming the first
 * absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.velrito.maroon.monkey.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMeritsRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopWrap;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * This is not a child lookup: bind stores the root view itself here, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout shrineContainer;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMeritsRankListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopWrap, @NonNull MagicIndicator magicIndicator,
      @NonNull LinearLayout shrineContainer, @NonNull ViewPager viewPager) {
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
  public static ActivityMeritsRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeritsRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the root without adding it. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_merits_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeritsRankListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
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

      // findChildViewById searches only below the view it is given, so the root is taken directly
      // and can never trigger the missing-view error.
      LinearLayout shrineContainer = (LinearLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMeritsRankListBinding((LinearLayout) rootView, llTopWrap, magicIndicator,
          shrineContainer, viewPager);
    }
    // id still holds the last id tried. If only the pager is absent, the message ends with the
    // resource name for id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
