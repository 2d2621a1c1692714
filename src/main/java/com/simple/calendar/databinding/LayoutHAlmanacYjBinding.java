/*
 * Binds the layout_h_almanac_yj layout, a FrameLayout root with eighteen required children: four
 * LinearLayouts, nine plain TextViews, two YJTextViews, two TextViewVertical views and one plain
 * View. inflate builds the view tree and passes it to bind. bind finds each child by id in field
 * order and either returns a binding holding all of them or throws for the first one it cannot
 * find. The fields are final and set once in the private constructor, so a caller never sees a
 * partly filled binding.
 */
package com.simple.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.calendar.R;
import com.simple.view.TextViewVertical;
import com.simple.view.YJTextView;

public final class LayoutHAlmanacYjBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layerJi;

  @NonNull
  public final LinearLayout layerTimeYj;

  @NonNull
  public final LinearLayout layerYi;

  @NonNull
  public final TextView tvBaZhi;

  @NonNull
  public final TextView tvChongSha;

  /**
   * Declared as YJTextView, so the layout's view with this id must be of that class and not a
   * plain TextView.
   */
  @NonNull
  public final YJTextView tvJi;

  @NonNull
  public final TextView tvToExplain;

  @NonNull
  public final TextView tvWuXing;

  @NonNull
  public final YJTextView tvYi;

  @NonNull
  public final TextView tvZjr;

  /**
   * Typed TextViewVertical. By contrast, tvvJiShen, tvvPenZu, tvvTaiShen and tvvXiongShen share
   * the prefix but are declared as plain TextView.
   */
  @NonNull
  public final TextViewVertical tvv28Star;

  @NonNull
  public final TextView tvvJiShen;

  @NonNull
  public final TextViewVertical tvvJianChu;

  @NonNull
  public final TextView tvvPenZu;

  @NonNull
  public final TextView tvvTaiShen;

  @NonNull
  public final TextView tvvXiongShen;

  /**
   * Held only as a View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View yjSpace;

  /**
   * Takes the root plus all eighteen children in the order bind looks them up. It is private, so
   * only bind can call it, after its null checks.
   */
  private LayoutHAlmanacYjBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout layerJi, @NonNull LinearLayout layerTimeYj,
      @NonNull LinearLayout layerYi, @NonNull TextView tvBaZhi, @NonNull TextView tvChongSha,
      @NonNull YJTextView tvJi, @NonNull TextView tvToExplain, @NonNull TextView tvWuXing,
      @NonNull YJTextView tvYi, @NonNull TextView tvZjr, @NonNull TextViewVertical tvv28Star,
      @NonNull TextView tvvJiShen, @NonNull TextViewVertical tvvJianChu, @NonNull TextView tvvPenZu,
      @NonNull TextView tvvTaiShen, @NonNull TextView tvvXiongShen, @NonNull View yjSpace) {
    this.rootView = rootView;
    this.container = container;
    this.layerJi = layerJi;
    this.layerTimeYj = layerTimeYj;
    this.layerYi = layerYi;
    this.tvBaZhi = tvBaZhi;
    this.tvChongSha = tvChongSha;
    this.tvJi = tvJi;
    this.tvToExplain = tvToExplain;
    this.tvWuXing = tvWuXing;
    this.tvYi = tvYi;
    this.tvZjr = tvZjr;
    this.tvv28Star = tvv28Star;
    this.tvvJiShen = tvvJiShen;
    this.tvvJianChu = tvvJianChu;
    this.tvvPenZu = tvvPenZu;
    this.tvvTaiShen = tvvTaiShen;
    this.tvvXiongShen = tvvXiongShen;
    this.yjSpace = yjSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHAlmanacYjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHAlmanacYjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. When attachToParent is true, addView below does
    // it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_h_almanac_yj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHAlmanacYjBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // A missing child ends the search at once. Example: if tvJi is absent, the first six lookups
    // succeed, id is left as R.id.tvJi, and the eleven lookups after it never run.
    missingId: {
      // container's id comes from the com.velrito.calendar R class, while the rest use this package's
      // R.
      id = com.velrito.calendar.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layerJi;
      LinearLayout layerJi = ViewBindings.findChildViewById(rootView, id);
      if (layerJi == null) {
        break missingId;
      }

      id = R.id.layerTimeYj;
      LinearLayout layerTimeYj = ViewBindings.findChildViewById(rootView, id);
      if (layerTimeYj == null) {
        break missingId;
      }

      id = R.id.layerYi;
      LinearLayout layerYi = ViewBindings.findChildViewById(rootView, id);
      if (layerYi == null) {
        break missingId;
      }

      id = R.id.tvBaZhi;
      TextView tvBaZhi = ViewBindings.findChildViewById(rootView, id);
      if (tvBaZhi == null) {
        break missingId;
      }

      id = R.id.tvChongSha;
      TextView tvChongSha = ViewBindings.findChildViewById(rootView, id);
      if (tvChongSha == null) {
        break missingId;
      }

      id = R.id.tvJi;
      // findChildViewById is generic, so its result is cast to YJTextView on assignment. A view of
      // another class under this id throws ClassCastException here rather than producing the
      // missing-view message.
      YJTextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tvToExplain;
      TextView tvToExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvToExplain == null) {
        break missingId;
      }

      id = R.id.tvWuXing;
      TextView tvWuXing = ViewBindings.findChildViewById(rootView, id);
      if (tvWuXing == null) {
        break missingId;
      }

      id = R.id.tvYi;
      YJTextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      id = R.id.tvZjr;
      TextView tvZjr = ViewBindings.findChildViewById(rootView, id);
      if (tvZjr == null) {
        break missingId;
      }

      id = R.id.tvv28Star;
      TextViewVertical tvv28Star = ViewBindings.findChildViewById(rootView, id);
      if (tvv28Star == null) {
        break missingId;
      }

      id = R.id.tvvJiShen;
      TextView tvvJiShen = ViewBindings.findChildViewById(rootView, id);
      if (tvvJiShen == null) {
        break missingId;
      }

      id = R.id.tvvJianChu;
      TextViewVertical tvvJianChu = ViewBindings.findChildViewById(rootView, id);
      if (tvvJianChu == null) {
        break missingId;
      }

      id = R.id.tvvPenZu;
      TextView tvvPenZu = ViewBindings.findChildViewById(rootView, id);
      if (tvvPenZu == null) {
        break missingId;
      }

      id = R.id.tvvTaiShen;
      TextView tvvTaiShen = ViewBindings.findChildViewById(rootView, id);
      if (tvvTaiShen == null) {
        break missingId;
      }

      id = R.id.tvvXiongShen;
      TextView tvvXiongShen = ViewBindings.findChildViewById(rootView, id);
      if (tvvXiongShen == null) {
        break missingId;
      }

      id = R.id.yjSpace;
      // yjSpace is declared as View, so a view of any type under this id satisfies the lookup.
      View yjSpace = ViewBindings.findChildViewById(rootView, id);
      if (yjSpace == null) {
        break missingId;
      }

      // The FrameLayout cast relies on the layout's root being a FrameLayout; any other type
      // throws ClassCastException.
      return new LayoutHAlmanacYjBinding((FrameLayout) rootView, container, layerJi, layerTimeYj,
          layerYi, tvBaZhi, tvChongSha, tvJi, tvToExplain, tvWuXing, tvYi, tvZjr, tvv28Star,
          tvvJiShen, tvvJianChu, tvvPenZu, tvvTaiShen, tvvXiongShen, yjSpace);
    }
    // Runs only after a break, when id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
