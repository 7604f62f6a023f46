/*
 * Binds the refund-payment dialog layout to typed fields. The inflate overloads build the tree
 * from R.layout.dialog_invoicing_invoice_refund_payment and forward it to bind. bind resolves
 * eight views by id (three radio buttons, a radio group, two TextInputLayouts and two FontEditText
 * fields), then builds the binding through the private constructor. It has the same shape as the
 * apply-payment binding, plus one extra card option that is looked up first. A missing view stops
 * construction with an exception, so a binding, once built, never holds a null field.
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
 * Every instance is built by bind after all lookups succeed, and its fields are final. A reference
 * read once can therefore be kept for as long as the binding is.
 */
public final class DialogInvoicingInvoiceRefundPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButtonInvoicingInvoiceRefundPaymentCard;

  @NonNull
  public final AppCompatRadioButton radioButtonInvoicingInvoiceRefundPaymentCash;

  @NonNull
  public final AppCompatRadioButton radioButtonInvoicingInvoiceRefundPaymentCheck;

  @NonNull
  public final RadioGroup radioGroupInvoicingInvoiceRefundPayment;

  @NonNull
  public final TextInputLayout textInputLayoutInvoicingInvoiceRefundPaymentAmount;

  @NonNull
  public final TextInputLayout textInputLayoutInvoicingInvoiceRefundPaymentNotes;

  @NonNull
  public final FontEditText validationTextInputLayoutInvoicingInvoiceRefundPaymentAmount;

  @NonNull
  public final FontEditText validationTextInputLayoutInvoicingInvoiceRefundPaymentNotes;

  /**
   * This is reachable only from bind, which passes eight non-null views. Adding a view to the
   * layout means adding a lookup there and a parameter here in the same position.
   */
  private DialogInvoicingInvoiceRefundPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton radioButtonInvoicingInvoiceRefundPaymentCard,
      @NonNull AppCompatRadioButton radioButtonInvoicingInvoiceRefundPaymentCash,
      @NonNull AppCompatRadioButton radioButtonInvoicingInvoiceRefundPaymentCheck,
      @NonNull RadioGroup radioGroupInvoicingInvoiceRefundPayment,
      @NonNull TextInputLayout textInputLayoutInvoicingInvoiceRefundPaymentAmount,
      @NonNull TextInputLayout textInputLayoutInvoicingInvoiceRefundPaymentNotes,
      @NonNull FontEditText validationTextInputLayoutInvoicingInvoiceRefundPaymentAmount,
      @NonNull FontEditText validationTextInputLayoutInvoicingInvoiceRefundPaymentNotes) {
    this.rootView = rootView;
    this.radioButtonInvoicingInvoiceRefundPaymentCard = radioButtonInvoicingInvoiceRefundPaymentCard;
    this.radioButtonInvoicingInvoiceRefundPaymentCash = radioButtonInvoicingInvoiceRefundPaymentCash;
    this.radioButtonInvoicingInvoiceRefundPaymentCheck = radioButtonInvoicingInvoiceRefundPaymentCheck;
    this.radioGroupInvoicingInvoiceRefundPayment = radioGroupInvoicingInvoiceRefundPayment;
    this.textInputLayoutInvoicingInvoiceRefundPaymentAmount = textInputLayoutInvoicingInvoiceRefundPaymentAmount;
    this.textInputLayoutInvoicingInvoiceRefundPaymentNotes = textInputLayoutInvoicingInvoiceRefundPaymentNotes;
    this.validationTextInputLayoutInvoicingInvoiceRefundPaymentAmount = validationTextInputLayoutInvoicingInvoiceRefundPaymentAmount;
    this.validationTextInputLayoutInvoicingInvoiceRefundPaymentNotes = validationTextInputLayoutInvoicingInvoiceRefundPaymentNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without inflating anything again.
    return rootView;
  }

  @NonNull
  public static DialogInvoicingInvoiceRefundPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoicingInvoiceRefundPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. The parent is used only so
    // the inflater can create matching layout params; the add happens below.
    View root = inflater.inflate(R.layout.dialog_invoicing_invoice_refund_payment, parent, false);
    if (attachToParent) {
      // With attachToParent set and a null parent, this throws NullPointerException, so that
      // combination must not be used.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoicingInvoiceRefundPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The card button is checked first, so a layout missing every view reports the card id.
      // Lookups after the first failure are never attempted.
      id = R.id.radioButton_invoicing_invoice_refund_payment_card;
      AppCompatRadioButton radioButtonInvoicingInvoiceRefundPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonInvoicingInvoiceRefundPaymentCard == null) {
        break missingId;
      }

      id = R.id.radioButton_invoicing_invoice_refund_payment_cash;
      AppCompatRadioButton radioButtonInvoicingInvoiceRefundPaymentCash = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonInvoicingInvoiceRefundPaymentCash == null) {
        break missingId;
      }

      id = R.id.radioButton_invoicing_invoice_refund_payment_check;
      AppCompatRadioButton radioButtonInvoicingInvoiceRefundPaymentCheck = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonInvoicingInvoiceRefundPaymentCheck == null) {
        break missingId;
      }

      id = R.id.radioGroup_invoicing_invoice_refund_payment;
      RadioGroup radioGroupInvoicingInvoiceRefundPayment = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupInvoicingInvoiceRefundPayment == null) {
        break missingId;
      }

      id = R.id.textInputLayout_invoicing_invoice_refund_payment_amount;
      TextInputLayout textInputLayoutInvoicingInvoiceRefundPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutInvoicingInvoiceRefundPaymentAmount == null) {
        break missingId;
      }

      id = R.id.textInputLayout_invoicing_invoice_refund_payment_notes;
      TextInputLayout textInputLayoutInvoicingInvoiceRefundPaymentNotes = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutInvoicingInvoiceRefundPaymentNotes == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_invoicing_invoice_refund_payment_amount;
      FontEditText validationTextInputLayoutInvoicingInvoiceRefundPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutInvoicingInvoiceRefundPaymentAmount == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_invoicing_invoice_refund_payment_notes;
      FontEditText validationTextInputLayoutInvoicingInvoiceRefundPaymentNotes = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutInvoicingInvoiceRefundPaymentNotes == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise ClassCastException
      // is thrown here rather than the missing-view NullPointerException.
      return new DialogInvoicingInvoiceRefundPaymentBinding((LinearLayout) rootView,
          radioButtonInvoicingInvoiceRefundPaymentCard,
          radioButtonInvoicingInvoiceRefundPaymentCash,
          radioButtonInvoicingInvoiceRefundPaymentCheck, radioGroupInvoicingInvoiceRefundPayment,
          textInputLayoutInvoicingInvoiceRefundPaymentAmount,
          textInputLayoutInvoicingInvoiceRefundPaymentNotes,
          validationTextInputLayoutInvoicingInvoiceRefundPaymentAmount,
          validationTextInputLayoutInvoicingInvoiceRefundPaymentNotes);
    }
    // Only a break reaches this point, with id left at the failed lookup. getResourceName turns it
    // into package:id/entry form, for example
    // com.cyratia.cyratia:id/radioGroup_invoicing_invoice_refund_payment.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, which points straight at the id the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
