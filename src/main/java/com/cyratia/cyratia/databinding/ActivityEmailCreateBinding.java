/*
 * Holds typed references to the email-compose screen's views: a container, a thread label, a
 * content column, the toolbar and three validating input layouts for recipient, subject and
 * message. inflate turns the layout resource into a view tree and passes its root to bind, which
 * resolves the seven children by id one at a time. The binding is built only when all seven are
 * present; the first absent id ends the search and is reported in a NullPointerException. All
 * fields are final, so each binding stays tied to the one view tree it was built from, whose root
 * must be a RelativeLayout.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.HintedValidationTextInputLayout;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class ActivityEmailCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewEmailCreate;

  @NonNull
  public final FontTextView fontTextViewEmailThread;

  @NonNull
  public final LinearLayout linearLayoutEmailCreateContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutEmailMessage;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutEmailSubject;

  /**
   * Unlike the subject and message fields, this one is a HintedValidationTextInputLayout, so the
   * layout must declare that exact type (or a subclass) under this id.
   */
  @NonNull
  public final HintedValidationTextInputLayout validationTextInputLayoutEmailTo;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter.
   */
  private ActivityEmailCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseContainerView baseContainerViewEmailCreate,
      @NonNull FontTextView fontTextViewEmailThread,
      @NonNull LinearLayout linearLayoutEmailCreateContent, @NonNull Toolbar toolbar,
      @NonNull ValidationTextInputLayout validationTextInputLayoutEmailMessage,
      @NonNull ValidationTextInputLayout validationTextInputLayoutEmailSubject,
      @NonNull HintedValidationTextInputLayout validationTextInputLayoutEmailTo) {
    this.rootView = rootView;
    this.baseContainerViewEmailCreate = baseContainerViewEmailCreate;
    this.fontTextViewEmailThread = fontTextViewEmailThread;
    this.linearLayoutEmailCreateContent = linearLayoutEmailCreateContent;
    this.toolbar = toolbar;
    this.validationTextInputLayoutEmailMessage = validationTextInputLayoutEmailMessage;
    this.validationTextInputLayoutEmailSubject = validationTextInputLayoutEmailSubject;
    this.validationTextInputLayoutEmailTo = validationTextInputLayoutEmailTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; adding it by hand keeps the returned root the new view rather than
    // the parent, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_email_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in this order: container, thread label, content, toolbar, message,
      // subject, recipient; if the toolbar and the subject are both missing, the message names
      // only toolbar.
      id = R.id.baseContainerView_email_create;
      BaseContainerView baseContainerViewEmailCreate = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewEmailCreate == null) {
        break missingId;
      }

      id = R.id.fontTextView_email_thread;
      FontTextView fontTextViewEmailThread = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewEmailThread == null) {
        break missingId;
      }

      id = R.id.linearLayout_email_create_content;
      LinearLayout linearLayoutEmailCreateContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmailCreateContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_email_message;
      // The result is cast to the declared type on assignment, so a view of another type under
      // this id throws a ClassCastException instead of returning null.
      ValidationTextInputLayout validationTextInputLayoutEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutEmailMessage == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_email_subject;
      ValidationTextInputLayout validationTextInputLayoutEmailSubject = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutEmailSubject == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_email_to;
      // Checked last, so it is reported only when the six earlier views were all found.
      HintedValidationTextInputLayout validationTextInputLayoutEmailTo = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutEmailTo == null) {
        break missingId;
      }

      // The cast to RelativeLayout is done only after every child is found; another root type
      // throws a ClassCastException.
      return new ActivityEmailCreateBinding((RelativeLayout) rootView, baseContainerViewEmailCreate,
          fontTextViewEmailThread, linearLayoutEmailCreateContent, toolbar,
          validationTextInputLayoutEmailMessage, validationTextInputLayoutEmailSubject,
          validationTextInputLayoutEmailTo);
    }
    // getResourceName returns a name in the form package:id/entry, such as one ending in
    // id/toolbar, which follows the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
