/*
 * Binds the dialog_agreement layout, a LinearLayout root with two text buttons, two radio buttons,
 * their RadioGroup, a ScrollView and a content TextView. The inflate overloads build the tree and
 * pass its root to bind. bind looks up the seven children in a fixed order and passes them to the
 * private constructor. The result is either a binding whose fields are all non-null, or a
 * NullPointerException that names the first id it could not find.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  /**
   * The radio buttons and rgTitle are looked up independently; the binding does not check that the
   * buttons sit inside that group, so RadioGroup's one-checked behaviour depends on the layout
   * nesting them.
   */
  @NonNull
  public final RadioButton rbAgreement;

  @NonNull
  public final RadioButton rbPrivacy;

  @NonNull
  public final RadioGroup rgTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAgree,
      @NonNull TextView btnDisagree, @NonNull RadioButton rbAgreement,
      @NonNull RadioButton rbPrivacy, @NonNull RadioGroup rgTitle, @NonNull ScrollView scrollView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.rbAgreement = rbAgreement;
    this.rbPrivacy = rbPrivacy;
    this.rgTitle = rgTitle;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false keeps the returned view as the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each id is assigned before its lookup, so a break reports the view that failed; for example,
    // with rg_title absent, the first four lookups succeed and the message names rg_title.
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.rb_agreement;
      RadioButton rbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rbAgreement == null) {
        break missingId;
      }

      id = R.id.rb_privacy;
      RadioButton rbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rbPrivacy == null) {
        break missingId;
      }

      id = R.id.rg_title;
      RadioGroup rgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogAgreementBinding((LinearLayout) rootView, btnAgree, btnDisagree, rbAgreement,
          rbPrivacy, rgTitle, scrollView, tvContent);
    }
    // getResourceName converts the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
