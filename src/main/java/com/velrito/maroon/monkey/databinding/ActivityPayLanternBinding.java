/*
 * Binds the activity_pay_lantern layout to typed fields: a LinearLayout root holding thirty-four
 * required children. Among them are three CheckBoxes, each with a ConstraintLayout wrapper, an
 * icon and title and subtitle texts, plus four order rows with their merit, time and price
 * TextViews, and a pay button. Either inflate overload builds the tree and passes its root to
 * bind. bind looks the children up one by one in field order and returns a fully populated
 * binding, or throws naming the first id absent. The binding only holds references; checkbox
 * state, click handling and setting any text are left to the caller.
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

public final class ActivityPayLanternBinding implements ViewBinding {
  /**
   * This field is the view bind received, cast to LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnPay is a TextView, not a Button. Any click listener is attached by the caller, since
   * nothing here registers one.
   */
  @NonNull
  public final TextView btnPay;

  /**
   * The three CheckBoxes are independent widgets. Nothing in this class links them, so a caller
   * needing a single payment choice must clear the other two itself.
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
   * Despite its iv prefix this field is typed TextView. bind assigns the iv_balance lookup to a
   * TextView, so the layout must keep a TextView or subclass at that id, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivBalance;

  /**
   * ivImage and tvName are the only children not tied by name to a payment option or an order
   * period.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivWechat;

  /**
   * The four order rows are keyed day, week, month and year. The merits and time text fields use
   * the same four keys.
   */
  @NonNull
  public final LinearLayout llOrderOneDay;

  @NonNull
  public final LinearLayout llOrderOneMonth;

  @NonNull
  public final LinearLayout llOrderOneWeek;

  @NonNull
  public final LinearLayout llOrderOneYear;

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
  public final TextView tvOrderMeritsOneDay;

  @NonNull
  public final TextView tvOrderMeritsOneMonth;

  @NonNull
  public final TextView tvOrderMeritsOneWeek;

  @NonNull
  public final TextView tvOrderMeritsOneYear;

  /**
   * The price fields are keyed day, week, month and quarter. There is no tvOrderPriceOneYear, so
   * code that picks fields by period cannot use one key set for all three groups.
   */
  @NonNull
  public final TextView tvOrderPriceOneDay;

  @NonNull
  public final TextView tvOrderPriceOneMonth;

  @NonNull
  public final TextView tvOrderPriceOneQuarter;

  @NonNull
  public final TextView tvOrderPriceOneWeek;

  @NonNull
  public final TextView tvOrderTimeOneDay;

  @NonNull
  public final TextView tvOrderTimeOneMonth;

  @NonNull
  public final TextView tvOrderTimeOneWeek;

  @NonNull
  public final TextView tvOrderTimeOneYear;

  @NonNull
  public final TextView tvWechatSubTitle;

  @NonNull
  public final TextView tvWechatTitle;

  /**
   * These are the ConstraintLayout wrappers for the three payment options. Each shares its name
   * stem with one CheckBox, icon, title and subtitle, but the binding does not record the nesting.
   */
  @NonNull
  public final ConstraintLayout typeAliPayWrap;

  @NonNull
  public final ConstraintLayout typeBalancePayWrap;

  @NonNull
  public final ConstraintLayout typeWechatWrap;

  /**
   * This constructor is private, and bind is its only caller. The thirty-five arguments, the root
   * plus every child, must match the field list in count, order and type; adding a view means
   * editing the fields, this signature and bind together.
   */
  private ActivityPayLanternBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPay,
      @NonNull CheckBox cbAliPay, @NonNull CheckBox cbBalance, @NonNull CheckBox cbWechat,
      @NonNull ImageView ivAliPay, @NonNull TextView ivBalance, @NonNull ImageView ivImage,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llOrderOneDay,
      @NonNull LinearLayout llOrderOneMonth, @NonNull LinearLayout llOrderOneWeek,
      @NonNull LinearLayout llOrderOneYear, @NonNull TextView tvAliPaySubTitle,
      @NonNull TextView tvAliPayTitle, @NonNull TextView tvBalanceSubTitle,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvName,
      @NonNull TextView tvOrderMeritsOneDay, @NonNull TextView tvOrderMeritsOneMonth,
      @NonNull TextView tvOrderMeritsOneWeek, @NonNull TextView tvOrderMeritsOneYear,
      @NonNull TextView tvOrderPriceOneDay, @NonNull TextView tvOrderPriceOneMonth,
      @NonNull TextView tvOrderPriceOneQuarter, @NonNull TextView tvOrderPriceOneWeek,
      @NonNull TextView tvOrderTimeOneDay, @NonNull TextView tvOrderTimeOneMonth,
      @NonNull TextView tvOrderTimeOneWeek, @NonNull TextView tvOrderTimeOneYear,
      @NonNull TextView tvWechatSubTitle, @NonNull TextView tvWechatTitle,
      @NonNull ConstraintLayout typeAliPayWrap, @NonNull ConstraintLayout typeBalancePayWrap,
      @NonNull ConstraintLayout typeWechatWrap) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbAliPay = cbAliPay;
    this.cbBalance = cbBalance;
    this.cbWechat = cbWechat;
    this.ivAliPay = ivAliPay;
    this.ivBalance = ivBalance;
    this.ivImage = ivImage;
    this.ivWechat = ivWechat;
    this.llOrderOneDay = llOrderOneDay;
    this.llOrderOneMonth = llOrderOneMonth;
    this.llOrderOneWeek = llOrderOneWeek;
    this.llOrderOneYear = llOrderOneYear;
    this.tvAliPaySubTitle = tvAliPaySubTitle;
    this.tvAliPayTitle = tvAliPayTitle;
    this.tvBalanceSubTitle = tvBalanceSubTitle;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvName = tvName;
    this.tvOrderMeritsOneDay = tvOrderMeritsOneDay;
    this.tvOrderMeritsOneMonth = tvOrderMeritsOneMonth;
    this.tvOrderMeritsOneWeek = tvOrderMeritsOneWeek;
    this.tvOrderMeritsOneYear = tvOrderMeritsOneYear;
    this.tvOrderPriceOneDay = tvOrderPriceOneDay;
    this.tvOrderPriceOneMonth = tvOrderPriceOneMonth;
    this.tvOrderPriceOneQuarter = tvOrderPriceOneQuarter;
    this.tvOrderPriceOneWeek = tvOrderPriceOneWeek;
    this.tvOrderTimeOneDay = tvOrderTimeOneDay;
    this.tvOrderTimeOneMonth = tvOrderTimeOneMonth;
    this.tvOrderTimeOneWeek = tvOrderTimeOneWeek;
    this.tvOrderTimeOneYear = tvOrderTimeOneYear;
    this.tvWechatSubTitle = tvWechatSubTitle;
    this.tvWechatTitle = tvWechatTitle;
    this.typeAliPayWrap = typeAliPayWrap;
    this.typeBalancePayWrap = typeBalancePayWrap;
    this.typeWechatWrap = typeWechatWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityPayLanternBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and the
    // view comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayLanternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachment is wanted it is done by the explicit
    // addView below, so the returned root is the inflated LinearLayout and never the parent.
    View root = inflater.inflate(R.layout.activity_pay_lantern, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent; otherwise addView throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayLanternBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order and stop at the first failure. If btn_pay and tv_name are both
      // absent, only btn_pay is reported.
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_ali_pay;
      // findChildViewById is generic and infers CheckBox from the variable, so a different widget
      // at cb_ali_pay fails with ClassCastException here rather than returning null.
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
      // As with the field, the lookup result is cast to TextView at this assignment.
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

      id = R.id.ll_order_one_day;
      LinearLayout llOrderOneDay = ViewBindings.findChildViewById(rootView, id);
      if (llOrderOneDay == null) {
        break missingId;
      }

      id = R.id.ll_order_one_month;
      LinearLayout llOrderOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (llOrderOneMonth == null) {
        break missingId;
      }

      id = R.id.ll_order_one_week;
      LinearLayout llOrderOneWeek = ViewBindings.findChildViewById(rootView, id);
      if (llOrderOneWeek == null) {
        break missingId;
      }

      id = R.id.ll_order_one_year;
      LinearLayout llOrderOneYear = ViewBindings.findChildViewById(rootView, id);
      if (llOrderOneYear == null) {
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

      // tv_name is the only ungrouped text field looked up. A layout that drops it fails here even
      // when every payment and order view is present.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_merits_one_day;
      TextView tvOrderMeritsOneDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMeritsOneDay == null) {
        break missingId;
      }

      id = R.id.tv_order_merits_one_month;
      TextView tvOrderMeritsOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMeritsOneMonth == null) {
        break missingId;
      }

      id = R.id.tv_order_merits_one_week;
      TextView tvOrderMeritsOneWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMeritsOneWeek == null) {
        break missingId;
      }

      id = R.id.tv_order_merits_one_year;
      TextView tvOrderMeritsOneYear = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMeritsOneYear == null) {
        break missingId;
      }

      id = R.id.tv_order_price_one_day;
      TextView tvOrderPriceOneDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceOneDay == null) {
        break missingId;
      }

      id = R.id.tv_order_price_one_month;
      TextView tvOrderPriceOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceOneMonth == null) {
        break missingId;
      }

      // The quarter price id is checked between month and week, following the alphabetical field
      // order, so its position decides which name the error reports when several price views are
      // missing.
      id = R.id.tv_order_price_one_quarter;
      TextView tvOrderPriceOneQuarter = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceOneQuarter == null) {
        break missingId;
      }

      id = R.id.tv_order_price_one_week;
      TextView tvOrderPriceOneWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceOneWeek == null) {
        break missingId;
      }

      id = R.id.tv_order_time_one_day;
      TextView tvOrderTimeOneDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeOneDay == null) {
        break missingId;
      }

      id = R.id.tv_order_time_one_month;
      TextView tvOrderTimeOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeOneMonth == null) {
        break missingId;
      }

      id = R.id.tv_order_time_one_week;
      TextView tvOrderTimeOneWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeOneWeek == null) {
        break missingId;
      }

      id = R.id.tv_order_time_one_year;
      TextView tvOrderTimeOneYear = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeOneYear == null) {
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

      // The three wrapper lookups come last, so a layout missing a wrapper reports it only when
      // every earlier id was found.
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

      // The cast to LinearLayout happens only after all thirty-four lookups pass. A root of
      // another type throws ClassCastException even though every child was found.
      return new ActivityPayLanternBinding((LinearLayout) rootView, btnPay, cbAliPay, cbBalance,
          cbWechat, ivAliPay, ivBalance, ivImage, ivWechat, llOrderOneDay, llOrderOneMonth,
          llOrderOneWeek, llOrderOneYear, tvAliPaySubTitle, tvAliPayTitle, tvBalanceSubTitle,
          tvBalanceTitle, tvName, tvOrderMeritsOneDay, tvOrderMeritsOneMonth, tvOrderMeritsOneWeek,
          tvOrderMeritsOneYear, tvOrderPriceOneDay, tvOrderPriceOneMonth, tvOrderPriceOneQuarter,
          tvOrderPriceOneWeek, tvOrderTimeOneDay, tvOrderTimeOneMonth, tvOrderTimeOneWeek,
          tvOrderTimeOneYear, tvWechatSubTitle, tvWechatTitle, typeAliPayWrap, typeBalancePayWrap,
          typeWechatWrap);
    }
    // id holds the failing id. If only type_wechat_wrap is absent, the message ends with the
    // resource name for id/type_wechat_wrap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
