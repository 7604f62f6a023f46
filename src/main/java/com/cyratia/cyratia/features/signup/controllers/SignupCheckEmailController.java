/*
 * Wizard step telling the user that a link was emailed. On attach it reads the flow scenario and
 * an optional message resource id from the shared wizard values and shows the sign-in link only in
 * the has-account-has-invite scenario. The open button offers a chooser of email apps and finishes
 * the activity, while the sign-in link pushes a password step.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

public class SignupCheckEmailController extends SignupBaseController {
    private static final String TAG = SignupCheckEmailController.class.getSimpleName();

    public static SignupCheckEmailController newInstance() {
        return new SignupCheckEmailController();
    }

    public Toolbar mToolbar;

    FontTextView mLinkSentText;
    FontTextView mSigninLink;

    /**
     * Refreshed from the wizard values on every attach and read by setView to decide whether the
     * sign-in link is visible.
     */
    private int mScenario;

    private static final String GA_SCREEN_NAME = "Check Your Email";

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_signup_check_email, container, false);
        ButterKnife.bind(this, view);

        mToolbar.setTitle(R.string.signup_check_email_title);

        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        setFooterActionLabelCustom(getString(R.string.wizard_open_email));

        mScenario = getValues().getInt(SIGNUP_FLOW_SCENARIO);

        // Only a stored id above zero replaces the text, so a missing key or a stored 0 keeps the
        // layout's own text.
        if(getValues().containsKey(SIGNUP_LINK_MESSAGE_RES_ID)
                && getValues().getInt(SIGNUP_LINK_MESSAGE_RES_ID) > 0) {
            mLinkSentText.setText(getString(getValues().getInt(SIGNUP_LINK_MESSAGE_RES_ID)));
        }

        setView();
    }

    @Override
    public void onNext() {

    }

    private void setView() {
        if(mScenario == SIGNUP_FLOW_HAS_ACCOUNT_HAS_INVITE) {
            mSigninLink.setVisibility(View.VISIBLE);
        } else {
            mSigninLink.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onPrevious() {
        getRouter().popCurrentController();
    }

    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_EMAIL);

        // check if any installed app can handle the email intent
        if(intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Reached only when some installed app resolves the intent; otherwise the tap does
            // nothing and the activity stays open. The chooser starts in a new task, and this
            // activity finishes right after launching it.
            Intent chooserIntent = Intent.createChooser(intent, "Open email...");
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(chooserIntent);
            getActivity().finish();
        }
    }

    public void onClickSignInLink(View view) {
        // Pushes the password step, using its class name as the controller tag.
        nextController(SignupPasswordController.newInstance(true, true), SignupPasswordController.class.getName());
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
    protected String getScreenName(){
        return GA_SCREEN_NAME;
    }

    @Override
    public boolean hasFooter() {
        // No footer here, and onNext and onSkip are empty, so the user moves on only through the
        // two click handlers or back through onPrevious.
        return false;
    }

}
