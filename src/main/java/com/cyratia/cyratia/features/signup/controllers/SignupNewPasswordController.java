/*
 * Shows the stored email as read-only, and a password field with an eye icon that switches between
 * masked and plain text. The password is written to SIGNUP_PASSWORD only on Next and removed on
 * Previous. So returning from the account step refills it, but going back past this step forgets
 * it. onAttach resets the field to masked each time the view attaches.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

/**
 * Signup step where a new coach picks the password for the account. The email found earlier is
 * shown, and both go on to the account step through the shared wizard values.
 */
public class SignupNewPasswordController extends SignupBaseController {
    private static final String GA_SCREEN_NAME = "Sign Up Create Password";

    /**
     * False while the text is masked; each tap of the eye icon flips it.
     */
    boolean mShowPassword = false;

    Toolbar mToolbar;
    ValidationTextInputLayout mEmail;
    ValidationTextInputLayout mPassword;

    public static SignupNewPasswordController newInstance() {
        return new SignupNewPasswordController();
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_signup_new_password, container, false);
        mToolbar = view.findViewById(R.id.toolbar_signup_new_password);
        mEmail = view.findViewById(R.id.validationTextInputLayout_signup_new_password_email);
        mPassword = view.findViewById(R.id.validationTextInputLayout_signup_new_password_password);
        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        // The email is shown disabled, and this step never writes SIGNUP_EMAIL.
        mEmail.setText(getValues().getString(SIGNUP_EMAIL));
        mEmail.setEnabled(false);

        // Resetting the flag on each attach keeps it in line with the masked input type set on the
        // next line, even if the view was left in the shown state.
        mShowPassword = false;
        mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The eye icon's handler flips mShowPassword, then sets the matching input type and icon:
        // plain text with the eye-off icon, or masked text with the eye icon.
        mPassword.setRightDrawable(getResources().getDrawable(R.drawable.ic_eye_grey600_18dp), () -> {
            mShowPassword = !mShowPassword;
            if (mShowPassword) {
                mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mPassword.setRightDrawable(getResources().getDrawable(R.drawable.ic_eye_off_grey600_18dp));
            } else {
                mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mPassword.setRightDrawable(getResources().getDrawable(R.drawable.ic_eye_grey600_18dp));
            }
            // After the input type changes, the cursor is put after the last character, for
            // example at index 8 for an eight-character password.
            mPassword.getEditText().setSelection(mPassword.toString().length());
        });
        // Restores a password saved by an earlier Next. Because onPrevious removes it, this refill
        // happens only when coming back from a later step.
        if (getValues().containsKey(SIGNUP_PASSWORD))
            mPassword.setText(getValues().getString(SIGNUP_PASSWORD));
    }

    @Override
    public boolean isValid() {
        // The server checks the password rules when the account is created.
        return mPassword.isValid();
    }

    @Override
    public void onNext() {
        // The password is stored untrimmed, unlike the email, so leading or trailing spaces stay
        // part of it.
        getValues().putString(SIGNUP_PASSWORD, mPassword.toString());
        nextController(SignupAccountController.newInstance(), SignupAccountController.class.getName());
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onPrevious() {
        // Removing the password before popping means this step starts with an empty field the next
        // time it is reached.
        getValues().remove(SIGNUP_PASSWORD);
        getRouter().popCurrentController();
    }

    @Override
    public boolean allowExit() {
        return false;
    }

    @Override
    public boolean allowSkip() {
        return false;
    }

    @Override
    public boolean hasFooter() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return GA_SCREEN_NAME;
    }
}
