/*
 * Wraps the views of the activity_lantern layout so callers reach them through typed final fields
 * instead of repeated ID lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves every required child by ID in a fixed order, stops at the first one absent, and throws
 * with that ID's resource name. Otherwise it hands every view to the private constructor. The
 * object holds no state beyond these references, and getRoot returns the LinearLayout at the top
 * of the tree.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

/**
 * Implements ViewBinding, whose contract is getRoot; every field is final and is set exactly once,
 * by the constructor, which only bind calls.
 */
public final class ActivityLanternBinding implements ViewBinding {
  /**
   * Top of the inflated tree, taken by casting the root passed to bind, so a root that is not a
   * LinearLayout fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * button1 through button15 are fifteen TextViews declared in the string order of their IDs (1,
   * 10 to 15, then 2 to 9) rather than numeric order; the constructor parameters and the lookup
   * sequence in bind follow the same order.
   */
  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button10;

  @NonNull
  public final TextView button11;

  @NonNull
  public final TextView button12;

  @NonNull
  public final TextView button13;

  @NonNull
  public final TextView button14;

  @NonNull
  public final TextView button15;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView button4;

  @NonNull
  public final TextView button5;

  @NonNull
  public final TextView button6;

  @NonNull
  public final TextView button7;

  @NonNull
  public final TextView button8;

  @NonNull
  public final TextView button9;

  /**
   * iv1 through iv15 use the same numbering and the same string ordering as the button fields, one
   * ImageView per index.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv10;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv12;

  @NonNull
  public final ImageView iv13;

  @NonNull
  public final ImageView iv14;

  @NonNull
  public final ImageView iv15;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final ImageView iv8;

  @NonNull
  public final ImageView iv9;

  /**
   * Declared as a plain RelativeLayout found under the magic_indicator ID, so only RelativeLayout
   * methods are reachable through this field.
   */
  @NonNull
  public final RelativeLayout magicIndicator;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout shrineContainer;

  /**
   * tvCount1 through tvCount15 are a third set of fifteen numbered TextViews, again in ID string
   * order.
   */
  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount10;

  @NonNull
  public final TextView tvCount11;

  @NonNull
  public final TextView tvCount12;

  @NonNull
  public final TextView tvCount13;

  @NonNull
  public final TextView tvCount14;

  @NonNull
  public final TextView tvCount15;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvCount4;

  @NonNull
  public final TextView tvCount5;

  @NonNull
  public final TextView tvCount6;

  @NonNull
  public final TextView tvCount7;

  @NonNull
  public final TextView tvCount8;

  @NonNull
  public final TextView tvCount9;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance; it only stores each reference and relies
   * on bind having already rejected every null.
   */
  private ActivityLanternBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView button1, @NonNull TextView button10, @NonNull TextView button11,
      @NonNull TextView button12, @NonNull TextView button13, @NonNull TextView button14,
      @NonNull TextView button15, @NonNull TextView button2, @NonNull TextView button3,
      @NonNull TextView button4, @NonNull TextView button5, @NonNull TextView button6,
      @NonNull TextView button7, @NonNull TextView button8, @NonNull TextView button9,
      @NonNull ImageView iv1, @NonNull ImageView iv10, @NonNull ImageView iv11,
      @NonNull ImageView iv12, @NonNull ImageView iv13, @NonNull ImageView iv14,
      @NonNull ImageView iv15, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView iv6,
      @NonNull ImageView iv7, @NonNull ImageView iv8, @NonNull ImageView iv9,
      @NonNull RelativeLayout magicIndicator, @NonNull LinearLayout shrineContainer,
      @NonNull TextView tvCount1, @NonNull TextView tvCount10, @NonNull TextView tvCount11,
      @NonNull TextView tvCount12, @NonNull TextView tvCount13, @NonNull TextView tvCount14,
      @NonNull TextView tvCount15, @NonNull TextView tvCount2, @NonNull TextView tvCount3,
      @NonNull TextView tvCount4, @NonNull TextView tvCount5, @NonNull TextView tvCount6,
      @NonNull TextView tvCount7, @NonNull TextView tvCount8, @NonNull TextView tvCount9,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.button1 = button1;
    this.button10 = button10;
    this.button11 = button11;
    this.button12 = button12;
    this.button13 = button13;
    this.button14 = button14;
    this.button15 = button15;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.iv1 = iv1;
    this.iv10 = iv10;
    this.iv11 = iv11;
    this.iv12 = iv12;
    this.iv13 = iv13;
    this.iv14 = iv14;
    this.iv15 = iv15;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.iv9 = iv9;
    this.magicIndicator = magicIndicator;
    this.shrineContainer = shrineContainer;
    this.tvCount1 = tvCount1;
    this.tvCount10 = tvCount10;
    this.tvCount11 = tvCount11;
    this.tvCount12 = tvCount12;
    this.tvCount13 = tvCount13;
    this.tvCount14 = tvCount14;
    this.tvCount15 = tvCount15;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvCount4 = tvCount4;
    this.tvCount5 = tvCount5;
    this.tvCount6 = tvCount6;
    this.tvCount7 = tvCount7;
    this.tvCount8 = tvCount8;
    this.tvCount9 = tvCount9;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, with no lookup.
    return rootView;
  }

  @NonNull
  public static ActivityLanternBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflate with true would return the parent rather than
    // the new view, and bind needs the layout's own top view; the parent, when given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_lantern, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Example: if tv_count_3 is absent, every earlier lookup succeeds, id holds R.id.tv_count_3, the
   * break skips the return, and the exception names that resource. The order is fixed, so when
   * several views are missing only the first in this order is reported: with button_2 and
   * button_10 both absent, button_10 is named.
   */
  @NonNull
  public static ActivityLanternBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID; the result is cast to ImageView, so a view of another type under this ID fails
      // with ClassCastException instead of the missing-view error.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Each block assigns id before the lookup, so a break always carries the ID that just failed
      // out of the labeled block.
      id = R.id.button_1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_10;
      TextView button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button_11;
      TextView button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button_12;
      TextView button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.button_13;
      TextView button13 = ViewBindings.findChildViewById(rootView, id);
      if (button13 == null) {
        break missingId;
      }

      id = R.id.button_14;
      TextView button14 = ViewBindings.findChildViewById(rootView, id);
      if (button14 == null) {
        break missingId;
      }

      id = R.id.button_15;
      TextView button15 = ViewBindings.findChildViewById(rootView, id);
      if (button15 == null) {
        break missingId;
      }

      id = R.id.button_2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      TextView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      TextView button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      TextView button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      TextView button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      TextView button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      TextView button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_10;
      ImageView iv10 = ViewBindings.findChildViewById(rootView, id);
      if (iv10 == null) {
        break missingId;
      }

      id = R.id.iv_11;
      ImageView iv11 = ViewBindings.findChildViewById(rootView, id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.iv_12;
      ImageView iv12 = ViewBindings.findChildViewById(rootView, id);
      if (iv12 == null) {
        break missingId;
      }

      id = R.id.iv_13;
      ImageView iv13 = ViewBindings.findChildViewById(rootView, id);
      if (iv13 == null) {
        break missingId;
      }

      id = R.id.iv_14;
      ImageView iv14 = ViewBindings.findChildViewById(rootView, id);
      if (iv14 == null) {
        break missingId;
      }

      id = R.id.iv_15;
      ImageView iv15 = ViewBindings.findChildViewById(rootView, id);
      if (iv15 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_7;
      ImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv_8;
      ImageView iv8 = ViewBindings.findChildViewById(rootView, id);
      if (iv8 == null) {
        break missingId;
      }

      id = R.id.iv_9;
      ImageView iv9 = ViewBindings.findChildViewById(rootView, id);
      if (iv9 == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      RelativeLayout magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Has no ID lookup and cannot be missing; the root itself is cast, so this is where a
      // non-LinearLayout root fails, after every earlier ID has been found.
      LinearLayout shrineContainer = (LinearLayout) rootView;

      id = R.id.tv_count_1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count_10;
      TextView tvCount10 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount10 == null) {
        break missingId;
      }

      id = R.id.tv_count_11;
      TextView tvCount11 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount11 == null) {
        break missingId;
      }

      id = R.id.tv_count_12;
      TextView tvCount12 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount12 == null) {
        break missingId;
      }

      id = R.id.tv_count_13;
      TextView tvCount13 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount13 == null) {
        break missingId;
      }

      id = R.id.tv_count_14;
      TextView tvCount14 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount14 == null) {
        break missingId;
      }

      id = R.id.tv_count_15;
      TextView tvCount15 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount15 == null) {
        break missingId;
      }

      id = R.id.tv_count_2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count_3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tv_count_4;
      TextView tvCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount4 == null) {
        break missingId;
      }

      id = R.id.tv_count_5;
      TextView tvCount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount5 == null) {
        break missingId;
      }

      id = R.id.tv_count_6;
      TextView tvCount6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount6 == null) {
        break missingId;
      }

      id = R.id.tv_count_7;
      TextView tvCount7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount7 == null) {
        break missingId;
      }

      id = R.id.tv_count_8;
      TextView tvCount8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount8 == null) {
        break missingId;
      }

      id = R.id.tv_count_9;
      TextView tvCount9 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount9 == null) {
        break missingId;
      }

      // tv_title is checked last, so its absence is reported only when every other required view
      // exists.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; arguments must match the constructor's parameter
      // order exactly, since many neighbours share a type and a swap would still compile.
      return new ActivityLanternBinding((LinearLayout) rootView, btnBack, button1, button10,
          button11, button12, button13, button14, button15, button2, button3, button4, button5,
          button6, button7, button8, button9, iv1, iv10, iv11, iv12, iv13, iv14, iv15, iv2, iv3,
          iv4, iv5, iv6, iv7, iv8, iv9, magicIndicator, shrineContainer, tvCount1, tvCount10,
          tvCount11, tvCount12, tvCount13, tvCount14, tvCount15, tvCount2, tvCount3, tvCount4,
          tvCount5, tvCount6, tvCount7, tvCount8, tvCount9, tvTitle);
    }
    // Reached only through a break, so id always names the lookup that returned null;
    // getResourceName turns that number into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by that name, for example
    // ending in id/btn_back when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
