package com.cyratia.cyratia.features.signup.controllers;

import androidx.appcompat.app.AlertDialog;

import com.cyratia.api.models.Root;
import com.cyratia.core.events.AuthResponseEvent;
import com.cyratia.core.views.ui.WizardStep;
import com.cyratia.lumberjack.Lumberjack;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.WizardBaseController;
import com.cyratia.cyratia.features.team.wizard.TeamWizardBaseController.TeamWizardType;
import com.cyratia.cyratia.features.team.wizard.TeamWizardTeamController;

import rx.schedulers.Schedulers;

/**
 * Base for every signup wizard step. It holds the keys of the shared signup values, the signup
 * scenarios, the exit dialog, the failed-login dialog, the magic-link request and the hand-over to
 * the team wizard.
 */
public abstract class SignupBaseController extends WizardBaseController implements WizardStep {
    private static final String TAG = SignupBaseController.class.getSimpleName();

    public static final String SIGNUP_EMAIL = "signup_email";
    public static final String SIGNUP_PASSWORD = "signup_password";
    public static final String SIGNUP_FLOW_SCENARIO = "signup_flow_scenario";
    public static final String SIGNUP_LINK_MESSAGE_RES_ID = "signup_link_message_res_id";

    // Stored under SIGNUP_FLOW_SCENARIO. None is 0, so a missing key matches no scenario.
    public static final int SIGNUP_FLOW_NO_ACCOUNT_NO_INVITE = 1;
    public static final int SIGNUP_FLOW_NO_ACCOUNT_HAS_INVITE = 2;
    public static final int SIGNUP_FLOW_HAS_ACCOUNT_NO_INVITE = 3;
    public static final int SIGNUP_FLOW_HAS_ACCOUNT_HAS_INVITE = 4;

    protected SignupBaseController() {
    }

    /**
     * Steps without a footer (no Next) keep this default, as in TeamWizardBaseController.
     */
    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public int backOutTitle() {
        return R.string.signup_dialog_title;
    }

    @Override
    public int backOutMessage() {
        return R.string.signup_dialog_message;
    }

    @Override
    public int backOutPositiveButton() {
        return R.string.signup_dialog_pos;
    }

    @Override
    public int backOutNegativeButton() {
        return R.string.signup_dialog_neg;
    }

    @Override
    protected void showExitDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(backOutTitle())
                .setMessage(backOutMessage())
                .setPositiveButton(backOutPositiveButton(), (dialog, which) -> {
                    dialog.dismiss();
                    endWizard();
                })
                .setNegativeButton(backOutNegativeButton(), (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    protected void endWizard() {
        getActivity().finish();
    }

    @Override
    protected int getProgress() {
        // The team wizard's four steps still follow the signup steps (see
        // TeamWizardBaseController.getProgress), so the first step shows 20.
        int current = getRouter().getBackstackSize();
        return 100 * current / (current + 4);
    }

    /**
     * Replaces the signup steps with the first team wizard step. Users who already had an account
     * enter it as SIGNUP_EXISTING_USER; the signup steps shown so far count towards its progress.
     */
    protected void moveToTeamWizard() {
        int scenario = getValues().getInt(SIGNUP_FLOW_SCENARIO);
        TeamWizardType type = (scenario == SIGNUP_FLOW_HAS_ACCOUNT_NO_INVITE || scenario == SIGNUP_FLOW_HAS_ACCOUNT_HAS_INVITE)
                ? TeamWizardType.SIGNUP_EXISTING_USER : TeamWizardType.SIGNUP;
        getWizardActivity().changeRootController(
                TeamWizardTeamController.newInstance(type, getRouter().getBackstackSize()));
    }

    /**
     * Offers to email a sign-in link (magic link) to the signup email, or to try the password again.
     */
    protected void showLoginFailedDialog(String magicLinksHref) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.signup_password_error_title)
                .setMessage(R.string.signup_password_error_message)
                .setPositiveButton(R.string.signup_password_error_reset, (dialog, which) -> {
                    dialog.dismiss();
                    getValues().putInt(SIGNUP_LINK_MESSAGE_RES_ID, R.string.signup_email_sent_link_text_reset_password);
                    sendPasswordLink(magicLinksHref);
                })
                .setNegativeButton(R.string.signup_password_error_try_again, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    protected void logAuthError(AuthResponseEvent authorizationEvent) {
        String msg = "Error signing in for user " + getValues().getString(SIGNUP_EMAIL) + ": " + authorizationEvent.authorization.error;
        new Lumberjack().log(msg, new Exception(msg), TAG, true, true);
    }

    /**
     * Posts the magic-link request for the signup email to linkPath and moves to the check-email
     * step. As with send_invitations, the reply is not awaited.
     */
    protected void sendPasswordLink(String linkPath) {
        String link = buildSendPasswordLink(getValues().getString(SIGNUP_EMAIL), linkPath);
        // An empty link means it could not be built; buildSendPasswordLink has told the user.
        if (link.isEmpty()) return;

        mDataManager.create(Root.class, link, null)
                .subscribeOn(Schedulers.io())
                .subscribe(root -> { }, error -> new Lumberjack().log("Error sending password link", error, TAG, true, true));

        nextController(SignupCheckEmailController.newInstance(), SignupCheckEmailController.class.getName());
    }
}
