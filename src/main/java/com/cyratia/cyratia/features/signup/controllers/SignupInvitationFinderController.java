/*
 * Uses the signup wizard's shared values for hand-off. onAttach refills the email from
 * SIGNUP_EMAIL, and onNext writes the email there before the lookup so later steps can read it.
 * The lookup chains two requests, first the root and then the finder, and takes only the first
 * result. On error the screen returns to its normal state and shows a notice. mRoot is set by both
 * getData and onNext and is what hasData reports.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.bluelinelabs.conductor.Controller;
import com.cyratia.api.models.InvitationFinders;
import com.cyratia.api.models.Root;
import com.cyratia.api.models.internal.Links;
import com.cyratia.api.models.items.InvitationFinder;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.utils.Notify;
import com.cyratia.core.utils.Utils;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.lumberjack.Lumberjack;
import com.cyratia.cyratia.R;

import rx.android.schedulers.AndroidSchedulers;

/**
 * First signup step: the user enters an email, and the root's invitation_finder answer for it
 * decides the scenario and the next step (invitation, password or role selection).
 */
public class SignupInvitationFinderController extends SignupBaseController {
    private static final String TAG = SignupInvitationFinderController.class.getSimpleName();
    private static final String GA_SCREEN_NAME = "Sign Up Enter Email";

    Toolbar mToolbar;
    ValidationTextInputLayout mEmail;

    /**
     * Holds the last root loaded. It stays null until getData or onNext has received a root, and
     * hasData tests it.
     */
    private Root mRoot;

    public static SignupInvitationFinderController newInstance() {
        return new SignupInvitationFinderController();
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_signup_invitation_finder, container, false);
        mToolbar = view.findViewById(R.id.toolbar_signup_email);
        mEmail = view.findViewById(R.id.validationTextInputLayout_signup_email_email);
        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Refills the email when the user returns to this step, so earlier input survives moving
        // forward and back.
        if (getValues().containsKey(SIGNUP_EMAIL))
            mEmail.setText(getValues().getString(SIGNUP_EMAIL));
    }

    @Override
    public boolean isValid() {
        return mEmail.isValid();
    }

    @Override
    public void onNext() {
        // Each exit of the lookup, success or error, calls showProgress, so the saving state
        // always ends.
        showSaving();
        String email = mEmail.toString().trim();
        getValues().putString(SIGNUP_EMAIL, email);

        // The root is fetched again instead of reusing mRoot. switchMap then moves on to the
        // finder request, with the email passed through Utils.toEncodedString and added as the
        // email_address query value.
        mDataManager.get(Root.class, CoreApplication.Companion.getRootLink())
                .switchMap(root -> {
                    mRoot = root;
                    return mDataManager.getAPI(InvitationFinders.class,
                            root.getLink(Links.INVITATION_FINDER) + "?email_address=" + Utils.toEncodedString(email));
                })
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::invitationsFound, error -> {
                    // On failure the step returns to its normal state and shows a generic
                    // severe-error notice. SIGNUP_EMAIL still holds the email, so the user can
                    // press Next again.
                    showProgress();
                    Notify.info(getView(), R.string.global_error_severe);
                    new Lumberjack().log("Error finding invitations", error, TAG, true, true);
                });
    }

    /**
     * Only the first item is used. Its two flags map to the four signup scenarios.
     */
    private void invitationsFound(InvitationFinders invitationFinders) {
        showProgress();
        InvitationFinder invite = invitationFinders.get(0);

        int scenario;
        Controller next;
        // The checks run from the most to the least specific case. For example, isExistingUser
        // true with isInvitationPending false fails the first two tests and picks scenario 3 with
        // the familiar step.
        if (invite.getIsExistingUser() && invite.getIsInvitationPending()) {
            scenario = SIGNUP_FLOW_HAS_ACCOUNT_HAS_INVITE;
            next = SignupInvitationController.newInstance();
        } else if (invite.getIsInvitationPending()) {
            scenario = SIGNUP_FLOW_NO_ACCOUNT_HAS_INVITE;
            next = SignupInvitationController.newInstance();
        } else if (invite.getIsExistingUser()) {
            scenario = SIGNUP_FLOW_HAS_ACCOUNT_NO_INVITE;
            next = SignupFamiliarController.newInstance();
        } else {
            scenario = SIGNUP_FLOW_NO_ACCOUNT_NO_INVITE;
            next = SignupSelectRoleController.newInstance();
        }
        // Stored before navigating so that later steps and moveToTeamWizard can read the scenario.
        getValues().putInt(SIGNUP_FLOW_SCENARIO, scenario);
        nextController(next, next.getClass().getName());
    }

    /**
     * Does nothing; allowSkip reports false for this step.
     */
    @Override
    public void onSkip() {
    }

    @Override
    public void onPrevious() {
        // This is the first step, so going back leaves signup.
        getActivity().finish();
    }

    @Override
    protected boolean hasData() {
        // Reports data as loaded once a root has been stored, whether by getData or by onNext.
        return mRoot != null;
    }

    @Override
    protected void getData() {
        // Errors are only logged, so mRoot stays as it was and hasData keeps reporting no data if
        // no root has arrived yet.
        mDataManager.get(Root.class, CoreApplication.Companion.getRootLink())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> mRoot = root,
                        error -> new Lumberjack().log("Error loading root", error, TAG, true, true));
    }

    @Override
    protected void refreshData() {
        // A refresh reloads the root the same way as the first load.
        getData();
    }

    @Override
    public boolean allowExit() {
        // Exit and skip are both turned off, so onPrevious is the way out of this step.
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
