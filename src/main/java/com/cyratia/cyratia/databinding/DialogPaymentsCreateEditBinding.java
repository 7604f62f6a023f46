/*
 * Binds the create/edit payment dialog layout to typed fields. inflate builds the tree from
 * R.layout.dialog_payments_create_edit and passes it to bind. bind looks up two TextInputLayouts
 * and three FontEditText fields under a LinearLayout root, then creates the binding. The notes
 * field is bound only as a FontEditText; no notes TextInputLayout is looked up. Any missing id
 * aborts with an exception naming it.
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
 * Instances exist only after bind has found all five views, so none of the public fields is ever
 * null.
 */
public final class DialogPaymentsCreateEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textInputLayoutPaymentsAmount;

  @NonNull
  public final TextInputLayout textInputLayoutPaymentsDescription;

  @NonNull
  public final FontEditText validationTextInputLayoutPaymentsAmount;

  @NonNull
  public final FontEditText validationTextInputLayoutPaymentsDescription;

  @NonNull
  public final FontEditText validationTextInputLayoutPaymentsNotes;

  /**
   * The constructor is private, so bind is the single place where the non-null checks happen
   * before the fields are set.
   */
  private DialogPaymentsCreateEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout textInputLayoutPaymentsAmount,
      @NonNull TextInputLayout textInputLayoutPaymentsDescription,
      @NonNull FontEditText validationTextInputLayoutPaymentsAmount,
      @NonNull FontEditText validationTextInputLayoutPaymentsDescription,
      @NonNull FontEditText validationTextInputLayoutPaymentsNotes) {
    this.rootView = rootView;
    this.textInputLayoutPaymentsAmount = textInputLayoutPaymentsAmount;
    this.textInputLayoutPaymentsDescription = textInputLayoutPaymentsDescription;
    this.validationTextInputLayoutPaymentsAmount = validationTextInputLayoutPaymentsAmount;
    this.validationTextInputLayoutPaymentsDescription = validationTextInputLayoutPaymentsDescription;
    this.validationTextInputLayoutPaymentsNotes = validationTextInputLayoutPaymentsNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root; repeated calls give the same object.
    return rootView;
  }

  @NonNull
  public static DialogPaymentsCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentsCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only derives layout params from parent; addView below
    // does the attaching when requested.
    View root = inflater.inflate(R.layout.dialog_payments_create_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentsCreateEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in declaration order, and the first missing view decides the id reported. A
      // layout lacking both the description and notes fields reports the description, because its
      // lookup runs first.
      id = R.id.textInputLayout_payments_amount;
      TextInputLayout textInputLayoutPaymentsAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPaymentsAmount == null) {
        break missingId;
      }

      id = R.id.textInputLayout_payments_description;
      TextInputLayout textInputLayoutPaymentsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPaymentsDescription == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_payments_amount;
      FontEditText validationTextInputLayoutPaymentsAmount = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutPaymentsAmount == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_payments_description;
      FontEditText validationTextInputLayoutPaymentsDescription = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutPaymentsDescription == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_payments_notes;
      FontEditText validationTextInputLayoutPaymentsNotes = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutPaymentsNotes == null) {
        break missingId;
      }

      // Casting requires a LinearLayout at the top of the layout; a different root type throws
      // ClassCastException after all five lookups pass.
      return new DialogPaymentsCreateEditBinding((LinearLayout) rootView,
          textInputLayoutPaymentsAmount, textInputLayoutPaymentsDescription,
          validationTextInputLayoutPaymentsAmount, validationTextInputLayoutPaymentsDescription,
          validationTextInputLayoutPaymentsNotes);
    }
    // Only a break lands here, so id is the failed lookup, turned into a full name such as
    // com.cyratia.cyratia:id/validationTextInputLayout_payments_notes.
    String missingId = rootView.getResources().getResourceName(id);
    // This is unchecked, so a layout mismatch shows up as a crash at the inflate or bind call
    // site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
