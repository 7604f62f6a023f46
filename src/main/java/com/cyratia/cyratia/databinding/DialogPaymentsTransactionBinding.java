/*
 * Binds the four views of the payments-transaction dialog layout to typed fields so callers reach
 * them without their own lookups. Both inflate overloads lead into bind. bind looks up each child
 * by id in a fixed order. It either builds the binding or throws with the name of the first id it
 * could not find. The binding holds only final references, so it keeps pointing at the views that
 * existed at bind time.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontEditText;

/**
 * The constructor is private, so instances come only through inflate or bind, and each field is
 * set once there.
 */
public final class DialogPaymentsTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textInputLayoutPaymentsTransactionAmount;

  @NonNull
  public final TextInputLayout textInputLayoutPaymentsTransactionNote;

  @NonNull
  public final FontEditText validationTextInputLayoutPaymentsTransactionAmount;

  @NonNull
  public final FontEditText validationTextInputLayoutPaymentsTransactionNote;

  private DialogPaymentsTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout textInputLayoutPaymentsTransactionAmount,
      @NonNull TextInputLayout textInputLayoutPaymentsTransactionNote,
      @NonNull FontEditText validationTextInputLayoutPaymentsTransactionAmount,
      @NonNull FontEditText validationTextInputLayoutPaymentsTransactionNote) {
    this.rootView = rootView;
    this.textInputLayoutPaymentsTransactionAmount = textInputLayoutPaymentsTransactionAmount;
    this.textInputLayoutPaymentsTransactionNote = textInputLayoutPaymentsTransactionNote;
    this.validationTextInputLayoutPaymentsTransactionAmount = validationTextInputLayoutPaymentsTransactionAmount;
    this.validationTextInputLayoutPaymentsTransactionNote = validationTextInputLayoutPaymentsTransactionNote;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than the
   * interface's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static DialogPaymentsTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentsTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it, while false stops
    // the inflater from attaching the root. Attaching is done in the next step instead.
    View root = inflater.inflate(R.layout.dialog_payments_transaction, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentsTransactionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups run in declaration order, so when several views are absent the error names the
    // earliest one: the amount layout before the note layout, and both before the two edit texts.
    missingId: {
      id = R.id.textInputLayout_payments_transaction_amount;
      TextInputLayout textInputLayoutPaymentsTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPaymentsTransactionAmount == null) {
        break missingId;
      }

      id = R.id.textInputLayout_payments_transaction_note;
      TextInputLayout textInputLayoutPaymentsTransactionNote = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPaymentsTransactionNote == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_payments_transaction_amount;
      FontEditText validationTextInputLayoutPaymentsTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutPaymentsTransactionAmount == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_payments_transaction_note;
      FontEditText validationTextInputLayoutPaymentsTransactionNote = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutPaymentsTransactionNote == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes it
      // throw ClassCastException.
      return new DialogPaymentsTransactionBinding((LinearLayout) rootView,
          textInputLayoutPaymentsTransactionAmount, textInputLayoutPaymentsTransactionNote,
          validationTextInputLayoutPaymentsTransactionAmount,
          validationTextInputLayoutPaymentsTransactionNote);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
