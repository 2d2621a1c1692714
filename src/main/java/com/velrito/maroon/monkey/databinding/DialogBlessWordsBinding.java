/*
 * Binds the dialog_bless_words layout: a LinearLayout root holding an EditText for input and a
 * TextView used as the OK button. inflate builds the tree and hands its root to bind. bind
 * requires both children and returns a binding only when both are found; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.velrito.maroon.monkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.maroon.monkey.R;

public final class DialogBlessWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * An EditText, so callers read what the user typed from here; the binding itself does not read
   * or change the text.
   */
  @NonNull
  public final EditText etBlessWords;

  private DialogBlessWordsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull EditText etBlessWords) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etBlessWords = etBlessWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlessWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlessWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false keeps the layout root as the returned view.
    View root = inflater.inflate(R.layout.dialog_bless_words, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlessWordsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // btn_ok is looked up before et_bless_words, so if both are missing, btn_ok is the one
    // reported.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_bless_words;
      EditText etBlessWords = ViewBindings.findChildViewById(rootView, id);
      if (etBlessWords == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new DialogBlessWordsBinding((LinearLayout) rootView, btnOk, etBlessWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
