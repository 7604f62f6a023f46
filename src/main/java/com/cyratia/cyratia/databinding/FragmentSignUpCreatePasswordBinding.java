/*
 * Binds the views of the create-password sign-up layout to typed fields: a NestedScrollView, a
 * toolbar and two ValidationTextInputLayout fields under a RelativeLayout root. inflate creates
 * the layout and passes its root to bind. bind resolves the four views in a fixed order and throws
 * naming the first id it cannot find. The fields are final and set only by the private
 * constructor.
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
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class FragmentSignUpCreatePasswordBinding implements ViewBinding {
  /**
   * The RelativeLayout root cast in bind; getRoot returns this same object.
   */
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

  private FragmentSignUpCreatePasswordBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentSignUpCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time and handled by the next step, so the parent
    // contributes only layout parameters; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_sign_up_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpCreatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, breaking out leaves it on the first view not found.
    // For example, with the scroll view and toolbar present but the email field absent, id ends as
    // R.id.validationTextInputLayout_signup_new_password_email, and the password lookup never
    // runs.
    missingId: {
      id = R.id.nestedScrollView_signup_new_password;
      NestedScrollView nestedScrollViewSignupNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewSignupNewPassword == null) {
        break missingId;
      }

      id = R.id.toolbar_signup_new_password;
      Toolbar toolbarSignupNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignupNewPassword == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_signup_new_password_email;
      ValidationTextInputLayout validationTextInputLayoutSignupNewPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutSignupNewPasswordEmail == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_signup_new_password_password;
      ValidationTextInputLayout validationTextInputLayoutSignupNewPasswordPassword = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutSignupNewPasswordPassword == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentSignUpCreatePasswordBinding((RelativeLayout) rootView,
          nestedScrollViewSignupNewPassword, toolbarSignupNewPassword,
          validationTextInputLayoutSignupNewPasswordEmail,
          validationTextInputLayoutSignupNewPasswordPassword);
    }
    // Builds the error text from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
