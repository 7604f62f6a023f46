/*
 * Holds typed references to the contact-support dialog's email text and its subject and message
 * input layouts. Both inflate overloads delegate to bind. bind looks up the three views by id,
 * casts the root to LinearLayout, and returns an instance only when all three exist. Otherwise it
 * throws a NullPointerException naming the first missing id, checked in the order email, message,
 * subject.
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

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class DialogContactSupportBinding implements ViewBinding {
  /**
   * Root cast from the bound view, so getRoot returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView fontTextViewContactEmail;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutContactMessage;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutContactSubject;

  private DialogContactSupportBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView fontTextViewContactEmail,
      @NonNull ValidationTextInputLayout validationTextInputLayoutContactMessage,
      @NonNull ValidationTextInputLayout validationTextInputLayoutContactSubject) {
    this.rootView = rootView;
    this.fontTextViewContactEmail = fontTextViewContactEmail;
    this.validationTextInputLayoutContactMessage = validationTextInputLayoutContactMessage;
    this.validationTextInputLayoutContactSubject = validationTextInputLayoutContactSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced off keeps the layout params derived from parent
    // and leaves adding to the explicit branch below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view inflated elsewhere, provided it is a LinearLayout that contains the three ids.
   */
  @NonNull
  public static DialogContactSupportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view.
    int id;
    missingId: {
      id = R.id.fontTextView_contact_email;
      FontTextView fontTextViewContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewContactEmail == null) {
        break missingId;
      }

      // Message is checked before subject, so if both are missing the error names the message
      // layout.
      id = R.id.validationTextInputLayout_contact_message;
      ValidationTextInputLayout validationTextInputLayoutContactMessage = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutContactMessage == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_contact_subject;
      ValidationTextInputLayout validationTextInputLayoutContactSubject = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutContactSubject == null) {
        break missingId;
      }

      return new DialogContactSupportBinding((LinearLayout) rootView, fontTextViewContactEmail,
          validationTextInputLayoutContactMessage, validationTextInputLayoutContactSubject);
    }
    // Reached only through break; the resource name of the failed id completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
