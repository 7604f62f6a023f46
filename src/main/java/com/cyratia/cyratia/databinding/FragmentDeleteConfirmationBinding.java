/*
 * Binds the delete-confirmation layout to four typed child views and its ConstraintLayout root.
 * inflate builds the view tree, and bind checks the four required children in order. bind then
 * either constructs the holder or throws, naming the first absent ID.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class FragmentDeleteConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout deleteAccountVerificationCode;

  @NonNull
  public final Toolbar toolbarDeleteAccountVerification;

  @NonNull
  public final FontTextView tvDeleteAccountVerificationMessage;

  @NonNull
  public final FontTextView tvDeleteConfirmationRequestBtn;

  /**
   * Only bind calls this. The four child references and the root are stored unchanged and never
   * reassigned.
   */
  private FragmentDeleteConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout deleteAccountVerificationCode,
      @NonNull Toolbar toolbarDeleteAccountVerification,
      @NonNull FontTextView tvDeleteAccountVerificationMessage,
      @NonNull FontTextView tvDeleteConfirmationRequestBtn) {
    this.rootView = rootView;
    this.deleteAccountVerificationCode = deleteAccountVerificationCode;
    this.toolbarDeleteAccountVerification = toolbarDeleteAccountVerification;
    this.tvDeleteAccountVerificationMessage = tvDeleteAccountVerificationMessage;
    this.tvDeleteConfirmationRequestBtn = tvDeleteConfirmationRequestBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters while attaching is left false, so the call
    // returns the inflated root itself and not the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_delete_confirmation, parent, false);
    // When this is true, parent must be non-null. Adding the view after inflation gives the same
    // attached result but keeps the root reference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that view's ID and
    // skips the constructor call. Lookups after it are not attempted.
    missingId: {
      id = R.id.delete_account_verification_code;
      TextInputLayout deleteAccountVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountVerificationCode == null) {
        break missingId;
      }

      id = R.id.toolbar_delete_account_verification;
      Toolbar toolbarDeleteAccountVerification = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDeleteAccountVerification == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_verification_message;
      FontTextView tvDeleteAccountVerificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountVerificationMessage == null) {
        break missingId;
      }

      id = R.id.tv_delete_confirmation_request_btn;
      FontTextView tvDeleteConfirmationRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteConfirmationRequestBtn == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after every child was found.
      return new FragmentDeleteConfirmationBinding((ConstraintLayout) rootView,
          deleteAccountVerificationCode, toolbarDeleteAccountVerification,
          tvDeleteAccountVerificationMessage, tvDeleteConfirmationRequestBtn);
    }
    // Converts the stored integer ID to its full resource name. If only the request button were
    // absent, the message would name tv_delete_confirmation_request_btn rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
