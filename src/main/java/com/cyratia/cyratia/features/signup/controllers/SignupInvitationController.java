/*
 * Shows the invitation step, where the user can ask to join a team or, in the
 * has-account-and-invite scenario, go to sign in. The scenario is read from the shared values on
 * attach, Root is loaded through getData or refreshData, and setView uses the scenario to show or
 * hide the sign-in link. Joining looks up the send_invitations command in Root, fires a request
 * for the stored email and moves on to SignupCheckEmailController.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyratia.api.models.Root;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.utils.Utils;
import com.cyratia.cyratia.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignupInvitationController extends SignupBaseController {
    private static final String TAG = SignupInvitationController.class.getSimpleName();
    private static final String GA_SCREEN_NAME = "New Team Invitation";

    /**
     * Copied from the SIGNUP_FLOW_SCENARIO value in onAttach; setView compares it with
     * SIGNUP_FLOW_HAS_ACCOUNT_HAS_INVITE.
     */
    private int mScenario;

    @BindView(R.id.toolbar_signup_invitation)
    Toolbar mToolbar;

    @BindView(R.id.textView_signup_invitation_signin_link)
    TextView mSigninLink;

    private Root mRoot;

    public static SignupInvitationController newInstance() {
        return new SignupInvitationController();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_signup_invitation, container, false);
        ButterKnife.bind(this, view);

        mToolbar.setTitle(R.string.signup_invitation_new_invitation_title);

        return view;
    }

    @Override
    protected String getScreenName() {
        return GA_SCREEN_NAME;
    }

    @Override
    protected void onAttach(View view) {
        // Read before super.onAttach(view) so the field already holds the scenario if that call
        // leads to a data load and setView.
        mScenario = getValues().getInt(SIGNUP_FLOW_SCENARIO);
        super.onAttach(view);
    }

    private void setView() {
        // Every other scenario hides the link.
        if (mScenario == SIGNUP_FLOW_HAS_ACCOUNT_HAS_INVITE)
            mSigninLink.setVisibility(View.VISIBLE);
        else
            mSigninLink.setVisibility(View.GONE);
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
    protected void getData() {
        mDataManager.get(Root.class, CoreApplication.Companion.getRootLink())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> setView())
                .subscribe(root -> mRoot = root);
    }

    @Override
    protected boolean hasData() {
        return mRoot != null;
    }

    @Override
    protected void refreshData() {
        mDataManager.get(Root.class, CoreApplication.Companion.getRootLink())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> setView())
                .subscribe(root -> mRoot = root);
    }

    @OnClick(R.id.button_signup_invitation_join)
    public void onClickJoinTeam(View view) {
        String email = getValues().getString(SIGNUP_EMAIL);
        // Needs mRoot loaded. Each command whose rel is send_invitations triggers its own request
        // and navigation; if none matches, the click does nothing.
        Observable.from(mRoot.getCommands())
                .filter(command -> command.getRel().equals("send_invitations"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(command -> {
                    // For example, a command href H and email E give H?email_address= followed by
                    // E as encoded by Utils.toEncodedString.
                    String url = command.getHref() + "?email_address=" + Utils.toEncodedString(email);
                    // The request runs on its own io subscription and its result is ignored;
                    // failures are only logged, and the navigation below does not wait for it.
                    mDataManager.create(Root.class, url, null)
                            .subscribeOn(Schedulers.io())
                            .subscribe(result -> { },
                                    throwable -> Log.e(TAG, "send_invitations request failed", throwable));

                    nextController(SignupCheckEmailController.newInstance(),
                            SignupCheckEmailController.class.getName());
                });
    }

    @OnClick(R.id.textView_signup_invitation_signin_link)
    public void onClickSignInLink(View view) {
        nextController(
                SignupPasswordController.newInstance(true, true),
                SignupPasswordController.class.getName()
        );
    }
};
