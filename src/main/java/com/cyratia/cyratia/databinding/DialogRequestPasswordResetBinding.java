/*
 * Binds the password-reset request dialog's single email input, a ValidationTextInputLayout, to a
 * typed field. inflate builds the view tree and passes it to bind, which returns a binding if the
 * view is present and otherwise throws with the view's id name.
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
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class DialogRequestPasswordResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutDialogRequestPasswordResetEmail;

  /**
   * Reached only from bind, after the lookup has confirmed that the input exists.
   */
  private DialogRequestPasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull ValidationTextInputLayout validationTextInputLayoutDialogRequestPasswordResetEmail) {
    this.rootView = rootView;
    this.validationTextInputLayoutDialogRequestPasswordResetEmail = validationTextInputLayoutDialogRequestPasswordResetEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while the inflater is told not to attach it;
    // attaching waits for the flag check below.
    View root = inflater.inflate(R.layout.dialog_request_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPasswordResetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The lookup searches only the views below rootView, so the input must sit inside this
      // dialog's own layout.
      id = R.id.validationTextInputLayout_dialog_request_password_reset_email;
      ValidationTextInputLayout validationTextInputLayoutDialogRequestPasswordResetEmail = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutDialogRequestPasswordResetEmail == null) {
        break missingId;
      }

      return new DialogRequestPasswordResetBinding((LinearLayout) rootView,
          validationTextInputLayoutDialogRequestPasswordResetEmail);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
