/*
 * Binds the apply-payment dialog layout to typed fields so callers can reach its views without
 * looking up ids. The inflate overloads create the view tree from
 * R.layout.dialog_invoicing_invoice_apply_payment and pass it to bind. bind looks up seven views
 * by id under the root and hands them, with the root, to the private constructor. A binding exists
 * only if every lookup succeeds; otherwise bind throws. All fields are final, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontEditText;

/**
 * Instances come only from bind, so every public field refers to a view that was actually found in
 * the layout.
 */
public final class DialogInvoicingInvoiceApplyPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButtonInvoicingInvoiceApplyPaymentCash;

  @NonNull
  public final AppCompatRadioButton radioButtonInvoicingInvoiceApplyPaymentCheck;

  @NonNull
  public final RadioGroup radioGroupInvoicingInvoiceApplyPayment;

  @NonNull
  public final TextInputLayout textInputLayoutInvoicingInvoiceApplyPaymentAmount;

  @NonNull
  public final TextInputLayout textInputLayoutInvoicingInvoiceApplyPaymentNotes;

  @NonNull
  public final FontEditText validationTextInputLayoutInvoicingInvoiceApplyPaymentAmount;

  @NonNull
  public final FontEditText validationTextInputLayoutInvoicingInvoiceApplyPaymentNotes;

  private DialogInvoicingInvoiceApplyPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton radioButtonInvoicingInvoiceApplyPaymentCash,
      @NonNull AppCompatRadioButton radioButtonInvoicingInvoiceApplyPaymentCheck,
      @NonNull RadioGroup radioGroupInvoicingInvoiceApplyPayment,
      @NonNull TextInputLayout textInputLayoutInvoicingInvoiceApplyPaymentAmount,
      @NonNull TextInputLayout textInputLayoutInvoicingInvoiceApplyPaymentNotes,
      @NonNull FontEditText validationTextInputLayoutInvoicingInvoiceApplyPaymentAmount,
      @NonNull FontEditText validationTextInputLayoutInvoicingInvoiceApplyPaymentNotes) {
    this.rootView = rootView;
    this.radioButtonInvoicingInvoiceApplyPaymentCash = radioButtonInvoicingInvoiceApplyPaymentCash;
    this.radioButtonInvoicingInvoiceApplyPaymentCheck = radioButtonInvoicingInvoiceApplyPaymentCheck;
    this.radioGroupInvoicingInvoiceApplyPayment = radioGroupInvoicingInvoiceApplyPayment;
    this.textInputLayoutInvoicingInvoiceApplyPaymentAmount = textInputLayoutInvoicingInvoiceApplyPaymentAmount;
    this.textInputLayoutInvoicingInvoiceApplyPaymentNotes = textInputLayoutInvoicingInvoiceApplyPaymentNotes;
    this.validationTextInputLayoutInvoicingInvoiceApplyPaymentAmount = validationTextInputLayoutInvoicingInvoiceApplyPaymentAmount;
    this.validationTextInputLayoutInvoicingInvoiceApplyPaymentNotes = validationTextInputLayoutInvoicingInvoiceApplyPaymentNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Each call returns the same root. Nothing is inflated again, so state set on the views stays
    // in place between calls.
    return rootView;
  }

  @NonNull
  public static DialogInvoicingInvoiceApplyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from. The root therefore
    // gets no parent-specific params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoicingInvoiceApplyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params that
    // match the parent's type without adding the view. The view is added separately in the next
    // step, if asked.
    View root = inflater.inflate(R.layout.dialog_invoicing_invoice_apply_payment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoicingInvoiceApplyPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both radio buttons were missing, id would still hold
      // the cash button's id when the break leaves the block, so the message names the cash
      // button.
      id = R.id.radioButton_invoicing_invoice_apply_payment_cash;
      AppCompatRadioButton radioButtonInvoicingInvoiceApplyPaymentCash = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonInvoicingInvoiceApplyPaymentCash == null) {
        break missingId;
      }

      id = R.id.radioButton_invoicing_invoice_apply_payment_check;
      AppCompatRadioButton radioButtonInvoicingInvoiceApplyPaymentCheck = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonInvoicingInvoiceApplyPaymentCheck == null) {
        break missingId;
      }

      id = R.id.radioGroup_invoicing_invoice_apply_payment;
      RadioGroup radioGroupInvoicingInvoiceApplyPayment = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupInvoicingInvoiceApplyPayment == null) {
        break missingId;
      }

      id = R.id.textInputLayout_invoicing_invoice_apply_payment_amount;
      TextInputLayout textInputLayoutInvoicingInvoiceApplyPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutInvoicingInvoiceApplyPaymentAmount == null) {
        break missingId;
      }

      id = R.id.textInputLayout_invoicing_invoice_apply_payment_notes;
      TextInputLayout textInputLayoutInvoicingInvoiceApplyPaymentNotes = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutInvoicingInvoiceApplyPaymentNotes == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_invoicing_invoice_apply_payment_amount;
      FontEditText validationTextInputLayoutInvoicingInvoiceApplyPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutInvoicingInvoiceApplyPaymentAmount == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_invoicing_invoice_apply_payment_notes;
      FontEditText validationTextInputLayoutInvoicingInvoiceApplyPaymentNotes = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutInvoicingInvoiceApplyPaymentNotes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout. That
      // can only happen after all seven lookups have succeeded.
      return new DialogInvoicingInvoiceApplyPaymentBinding((LinearLayout) rootView,
          radioButtonInvoicingInvoiceApplyPaymentCash, radioButtonInvoicingInvoiceApplyPaymentCheck,
          radioGroupInvoicingInvoiceApplyPayment, textInputLayoutInvoicingInvoiceApplyPaymentAmount,
          textInputLayoutInvoicingInvoiceApplyPaymentNotes,
          validationTextInputLayoutInvoicingInvoiceApplyPaymentAmount,
          validationTextInputLayoutInvoicingInvoiceApplyPaymentNotes);
    }
    // Reached only by a break, so id still holds the lookup that failed. Its full resource name
    // goes into the message, for example
    // com.cyratia.cyratia:id/radioButton_invoicing_invoice_apply_payment_cash.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so it surfaces at whichever call reached bind, including
    // either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
