/*
 * Holds typed references to the views of the activity_pay_oblation layout, whose root is a
 * LinearLayout. Both inflate methods build the view tree and pass its root to bind. bind looks up
 * twenty child views by id in a fixed order, then passes them and the cast root to the private
 * constructor. The result is either a complete binding whose fields are all non-null, or a
 * NullPointerException naming the first id that could not be found. Every field is final and set
 * once, so the binding points at the views that existed when bind ran.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

public final class ActivityPayOblationBinding implements ViewBinding {
  /**
   * Layout root that getRoot returns; it is the same view object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFreeAfterWatchVideo;

  @NonNull
  public final TextView btnPay;

  /**
   * The three payment CheckBoxes are independent views here; nothing in the binding links their
   * checked states, so keeping them consistent falls to the code that uses them.
   */
  @NonNull
  public final CheckBox cbAliPay;

  @NonNull
  public final CheckBox cbBalance;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final ImageView ivAliPay;

  /**
   * Despite its prefix, this field is bound as a TextView, so callers must treat it as text rather
   * than an image.
   */
  @NonNull
  public final TextView ivBalance;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvAliPaySubTitle;

  @NonNull
  public final TextView tvAliPayTitle;

  @NonNull
  public final TextView tvBalanceSubTitle;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWechatSubTitle;

  @NonNull
  public final TextView tvWechatTitle;

  @NonNull
  public final ConstraintLayout typeAliPayWrap;

  @NonNull
  public final ConstraintLayout typeBalancePayWrap;

  @NonNull
  public final ConstraintLayout typeWechatWrap;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded; that is
   * why each argument can be marked non-null.
   */
  private ActivityPayOblationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFreeAfterWatchVideo, @NonNull TextView btnPay, @NonNull CheckBox cbAliPay,
      @NonNull CheckBox cbBalance, @NonNull CheckBox cbWechat, @NonNull ImageView ivAliPay,
      @NonNull TextView ivBalance, @NonNull ImageView ivImage, @NonNull ImageView ivWechat,
      @NonNull TextView tvAliPaySubTitle, @NonNull TextView tvAliPayTitle,
      @NonNull TextView tvBalanceSubTitle, @NonNull TextView tvBalanceTitle, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvWechatSubTitle, @NonNull TextView tvWechatTitle,
      @NonNull ConstraintLayout typeAliPayWrap, @NonNull ConstraintLayout typeBalancePayWrap,
      @NonNull ConstraintLayout typeWechatWrap) {
    this.rootView = rootView;
    this.btnFreeAfterWatchVideo = btnFreeAfterWatchVideo;
    this.btnPay = btnPay;
    this.cbAliPay = cbAliPay;
    this.cbBalance = cbBalance;
    this.cbWechat = cbWechat;
    this.ivAliPay = ivAliPay;
    this.ivBalance = ivBalance;
    this.ivImage = ivImage;
    this.ivWechat = ivWechat;
    this.tvAliPaySubTitle = tvAliPaySubTitle;
    this.tvAliPayTitle = tvAliPayTitle;
    this.tvBalanceSubTitle = tvBalanceSubTitle;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvWechatSubTitle = tvWechatSubTitle;
    this.tvWechatTitle = tvWechatTitle;
    this.typeAliPayWrap = typeAliPayWrap;
    this.typeBalancePayWrap = typeBalancePayWrap;
    this.typeWechatWrap = typeWechatWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOblationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from the root's
    // layout attributes; the container the root is later placed in supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOblationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it; false makes inflate
    // return the layout's own root instead of the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_pay_oblation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOblationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the missing view's
    // id; for example, if cb_balance is absent, the first three lookups succeed and the block
    // exits with id equal to R.id.cb_balance.
    missingId: {
      id = R.id.btn_free_after_watch_video;
      // findChildViewById searches the root's descendants and returns null when no view has that
      // id; the generic result is cast to the declared type, so a view of another class under this
      // id raises ClassCastException.
      TextView btnFreeAfterWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeAfterWatchVideo == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_ali_pay;
      CheckBox cbAliPay = ViewBindings.findChildViewById(rootView, id);
      if (cbAliPay == null) {
        break missingId;
      }

      id = R.id.cb_balance;
      CheckBox cbBalance = ViewBindings.findChildViewById(rootView, id);
      if (cbBalance == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.iv_ali_pay;
      ImageView ivAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      // Looked up as a TextView to match the field type; the layout must declare a TextView or
      // subclass under iv_balance.
      TextView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_ali_pay_sub_title;
      TextView tvAliPaySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPaySubTitle == null) {
        break missingId;
      }

      id = R.id.tv_ali_pay_title;
      TextView tvAliPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance_sub_title;
      TextView tvBalanceSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_wechat_sub_title;
      TextView tvWechatSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat_title;
      TextView tvWechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatTitle == null) {
        break missingId;
      }

      id = R.id.type_ali_pay_wrap;
      ConstraintLayout typeAliPayWrap = ViewBindings.findChildViewById(rootView, id);
      if (typeAliPayWrap == null) {
        break missingId;
      }

      id = R.id.type_balance_pay_wrap;
      ConstraintLayout typeBalancePayWrap = ViewBindings.findChildViewById(rootView, id);
      if (typeBalancePayWrap == null) {
        break missingId;
      }

      id = R.id.type_wechat_wrap;
      ConstraintLayout typeWechatWrap = ViewBindings.findChildViewById(rootView, id);
      if (typeWechatWrap == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the cast throws ClassCastException if
      // bind was handed a root that is not a LinearLayout.
      return new ActivityPayOblationBinding((LinearLayout) rootView, btnFreeAfterWatchVideo, btnPay,
          cbAliPay, cbBalance, cbWechat, ivAliPay, ivBalance, ivImage, ivWechat, tvAliPaySubTitle,
          tvAliPayTitle, tvBalanceSubTitle, tvBalanceTitle, tvName, tvPrice, tvWechatSubTitle,
          tvWechatTitle, typeAliPayWrap, typeBalancePayWrap, typeWechatWrap);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with some
    // views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
