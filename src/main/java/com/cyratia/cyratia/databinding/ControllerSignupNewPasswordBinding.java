/*
 * Binds the new-password signup layout, whose root must be a RelativeLayout, to typed fields for
 * its scroll view, toolbar and two validation input layouts. Both inflate overloads end in bind.
 * bind finds each view by id under the root and either builds the binding or throws, naming the
 * first id it could not find. The private constructor is reached only from bind.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

public final class ControllerSignupNewPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollViewSignupNewPassword;

  @NonNull
  public final Toolbar toolbarSignupNewPassword;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutSignupNewPasswordEmail;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutSignupNewPasswordPassword;

  private ControllerSignupNewPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView nestedScrollViewSignupNewPassword,
      @NonNull Toolbar toolbarSignupNewPassword,
      @NonNull ValidationTextInputLayout validationTextInputLayoutSignupNewPasswordEmail,
      @NonNull ValidationTextInputLayout validationTextInputLayoutSignupNewPasswordPassword) {
    this.rootView = rootView;
    this.nestedScrollViewSignupNewPassword = nestedScrollViewSignupNewPassword;
    this.toolbarSignupNewPassword = toolbarSignupNewPassword;
    this.validationTextInputLayoutSignupNewPasswordEmail = validationTextInputLayoutSignupNewPasswordEmail;
    this.validationTextInputLayoutSignupNewPasswordPassword = validationTextInputLayoutSignupNewPasswordPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerSignupNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached, so the caller must add
    // getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSignupNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes the inflater return the layout's own root rather than the parent,
    // while a non-null parent still supplies the root's layout params. Attaching is then done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.controller_signup_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSignupNewPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first gap, so if both the toolbar and the
      // email layout are absent, the message names only the toolbar id.
      id = R.id.nestedScrollView_signup_new_password;
      NestedScrollView nestedScrollViewSignupNewPassword = rootView.findViewById(id);
      if (nestedScrollViewSignupNewPassword == null) {
        break missingId;
      }

      id = R.id.toolbar_signup_new_password;
      Toolbar toolbarSignupNewPassword = rootView.findViewById(id);
      if (toolbarSignupNewPassword == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_signup_new_password_email;
      ValidationTextInputLayout validationTextInputLayoutSignupNewPasswordEmail = rootView.findViewById(id);
      if (validationTextInputLayoutSignupNewPasswordEmail == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_signup_new_password_password;
      ValidationTextInputLayout validationTextInputLayoutSignupNewPasswordPassword = rootView.findViewById(id);
      if (validationTextInputLayoutSignupNewPasswordPassword == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root fails here with
      // ClassCastException, after every lookup has passed.
      return new ControllerSignupNewPasswordBinding((RelativeLayout) rootView,
          nestedScrollViewSignupNewPassword, toolbarSignupNewPassword,
          validationTextInputLayoutSignupNewPasswordEmail,
          validationTextInputLayoutSignupNewPasswordPassword);
    }
    // Reached only through a break, so id is the id of the view just found missing;
    // getResourceName turns it into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
