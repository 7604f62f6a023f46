/*
 * Shows the step for a user who is not a coach, either a parent or fan or a team member, chosen by
 * whether the shared values contain the signup_parent_or_fan key. That key picks both the reported
 * screen name and the header icon. From here the user can read a help page, send an email inviting
 * a coach, or go to sign in, unless the scenario is no-account-no-invite, which hides the sign-in
 * link.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.factory.IntentBuilder;
import com.cyratia.core.views.ui.WizardHeader;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.features.signup.activities.SignupHelpViewActivity;

public class SignupNonCoachController extends SignupBaseController {
    private static final String TAG = SignupNonCoachController.class.getSimpleName();
    private static final String GA_SCREEN_NAME_PARENT_OR_FAN = "Sign Up Parent or Fan";
    private static final String GA_SCREEN_NAME_TEAM_MEMBER = "Sign Up Team Member";

    @BindView(R.id.toolbar_signup_non_coach)
    Toolbar mToolbar;

    @BindView(R.id.signupHeader_signup_non_coach)
    WizardHeader mHeader;

    @BindView(R.id.textView_signup_non_coach_signin_link)
    TextView mSigninLink;

    public static SignupNonCoachController newInstance() {
        return new SignupNonCoachController();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_signup_non_coach, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected String getScreenName() {
        // Only the presence of signup_parent_or_fan counts, not its value; with no values at all
        // the team-member name is used.
        if (getValues() != null && getValues().containsKey("signup_parent_or_fan"))
            return GA_SCREEN_NAME_PARENT_OR_FAN;
        else
            return GA_SCREEN_NAME_TEAM_MEMBER;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        mToolbar.setTitle(R.string.signup_non_coach_title);
        // With null values the header icon and sign-in link keep what the layout gives them.
        if (getValues() != null) {
            if (getValues().containsKey("signup_parent_or_fan"))
                mHeader.setImageIcon(R.drawable.icon_parentfan, true);
            else
                mHeader.setImageIcon(R.drawable.icon_player, true);
            // Other scenarios leave the link as the layout defines it.
            if (getValues().getInt(SIGNUP_FLOW_SCENARIO) == SIGNUP_FLOW_NO_ACCOUNT_NO_INVITE)
                mSigninLink.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNext() { }

    @Override
    public void onSkip() { }

    @Override
    public void onPrevious() {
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
        return false;
    }

    @Override
    public boolean isValid() { return true; }

    @OnClick(R.id.textView_signup_non_coach_how)
    public void onClickHow(View view) {
        // The help page address comes from a string resource and opens in SignupHelpViewActivity.
        String helpUrl = getString(R.string.signup_invite_coach_how_help_url);
        startActivity(SignupHelpViewActivity.newIntent(getActivity(), helpUrl));
    }

    @OnClick(R.id.button_signup_non_coach_invite)
    public void onClickInvite(View view) {
        Analytics.INSTANCE.logEvent("Sign Up", "Add Me To CyraTia", "Dialog");
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.signup_invite_coach_email_subject));
        // Any [email address] placeholder in the body resource is replaced with the stored
        // SIGNUP_EMAIL before Html.fromHtml turns the markup into styled text; String.replace
        // throws NullPointerException if no email is stored.
        emailIntent.putExtra(Intent.EXTRA_TEXT,
                Html.fromHtml(getString(R.string.signup_invite_coach_email_body).
                        replace("[email address]", getValues().getString(SIGNUP_EMAIL))));

        // The intent to start is built by IntentBuilder.buildEmailIntent from emailIntent and the
        // subject resource; the activity hosting this step is finished right after.
        startActivity(IntentBuilder.buildEmailIntent(getActivity(), emailIntent,
                R.string.signup_invite_coach_email_subject));
        getActivity().finish();
    }

    @OnClick(R.id.textView_signup_non_coach_signin_link)
    public void onClickSignInLink(View view) {
        nextController(
                SignupPasswordController.newInstance(true, true),
                SignupPasswordController.class.getName()
        );
    }
};
