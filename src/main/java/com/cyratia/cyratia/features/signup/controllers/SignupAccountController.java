/*
 * Account-creation step of the sign-up wizard. It collects first and last name plus the newsletter
 * and terms checkboxes, and reads the email and password from the shared wizard values. onNext
 * fetches the root document and posts an account request on the event bus; the answer comes back
 * as an AuthResponseEvent through the subscription made in onAttach. On success it reloads root,
 * fetches the current user, records them in the app session, then stores a message and moves to
 * the team wizard. mRoot is shared by all these paths.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyratia.api.models.Me;
import com.cyratia.api.models.Root;
import com.cyratia.api.models.items.User;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.events.AccountCreateRequestEvent;
import com.cyratia.core.events.AuthResponseEvent;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.base.session.AppSessionLegacyLoginKt;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.di.Injector;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SignupAccountController extends SignupBaseController {
    private static final String TAG = SignupAccountController.class.getSimpleName();


    public static SignupAccountController newInstance() {
        return new SignupAccountController();
    }

    /**
     * Package-visible so the generated ViewBinder can assign them; they are null again after
     * unbind.
     */
    Toolbar mToolbar;
    ValidationTextInputLayout mFirstName;
    ValidationTextInputLayout mLastName;
    AppCompatCheckBox mReceiveNewsletter;
    View mReceiveNewsletterWrapper;
    TextView mReceiveNewsletterText;
    AppCompatCheckBox mTermsOfService;
    View mTermsOfServiceWrapper;
    TextView mTermsOfServiceText;

    private static final String CANADA = "CA";

    private static final String GA_SCREEN_NAME = "Sign Up Create Account";

    /**
     * Root API document whose links locate the authorization and me endpoints; hasData reports
     * whether it is loaded, and every root fetch in this class overwrites it.
     */
    private Root mRoot;

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_signup_account, container, false);
        ButterKnife.bind(this, view);

        mToolbar.setTitle(getString(R.string.signup_account_title));

        // Tapping the row wrapper or its label flips the checkbox, so the whole row acts as the
        // touch target; each listener inverts the current state rather than setting a fixed one.
        View.OnClickListener checkboxClickListener = v -> mReceiveNewsletter.setChecked(!mReceiveNewsletter.isChecked());
        View.OnClickListener tosClickListener = v -> mTermsOfService.setChecked(!mTermsOfService.isChecked());

        mReceiveNewsletterWrapper.setOnClickListener(checkboxClickListener);
        mReceiveNewsletterText.setOnClickListener(checkboxClickListener);

        mTermsOfServiceWrapper.setOnClickListener(tosClickListener);
        mTermsOfServiceText.setOnClickListener(tosClickListener);

        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        // Subscribed on attach so that the response to the request posted by requestAuth reaches
        // authResponseReceived.
        this.<AuthResponseEvent>observeMultiNonCollection(AuthResponseEvent.class)
                .subscribe(this::authResponseReceived);

        String tosText = getString(R.string.signup_account_agree_terms_of_service);
        // The string resource holds HTML; LinkMovementMethod makes the anchors in the parsed text
        // respond to taps.
        mTermsOfServiceText.setText(Html.fromHtml(tosText));
        mTermsOfServiceText.setClickable(true);
        mTermsOfServiceText.setMovementMethod(LinkMovementMethod.getInstance());
        mTermsOfServiceText.setLinkTextColor(getResources().getColor(R.color.text_link));

        // Accepts a value with at least one non-space character after optional leading spaces: "
        // Ann" passes, while "" and "   " fail.
        mFirstName.addValidation(new ValidationTextInputLayout.RegExValidator(
                "^\\s*\\S.*$",
                getString(R.string.signup_error_firstname)
        ));

        mLastName.addValidation(new ValidationTextInputLayout.RegExValidator(
                "^\\s*\\S.*$",
                getString(R.string.signup_error_lastname)
        ));
    }

    @Override
    public boolean isValid() {
        // Uses non-short-circuit & so isValid runs on both name fields even when the first fails.
        // The terms message appears only when both names pass and the box is unchecked; failing
        // names return false with no message from this method.
        if (mFirstName.isValid() & mLastName.isValid() & mTermsOfService.isChecked()) {
            return true;
        } else if (mFirstName.isValid() & mLastName.isValid() & !mTermsOfService.isChecked()) {
            showMessage(getString(R.string.signup_account_agree_terms_of_service_error_message));
        }
        return false;
    }

    @Override
    public void onNext() {
        showSaving();
        clearFieldErrors();

        // Email and password come from the shared wizard values, not from fields on this screen.
        User newUser = new User();
        newUser.setFirstName(mFirstName.toString());
        newUser.setLastName(mLastName.toString());
        newUser.setEmail(getValues().getString(SIGNUP_EMAIL));
        newUser.setPassword(getValues().getString(SIGNUP_PASSWORD));
        newUser.setReceivesNewsletter(mReceiveNewsletter.isChecked());

        // Root is fetched again before each request so the authorization link comes from a current
        // document; on error showProgress is called and a connectivity message is shown instead of
        // posting anything.
        mDataManager.get(Root.class, CoreApplication.Companion.getRootLink())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> {
                    mRoot = root;
                    requestAuth(newUser);
                }, error -> {
                    showProgress();
                    showMessage("Please check your internet connection");
                });
    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onPrevious() {
        getRouter().popCurrentController();
    }

    private void requestAuth(User newUser) {
        // mRoot must already be set here, which onNext ensures by calling this only from inside
        // its root subscription; the reply arrives over the bus as an AuthResponseEvent.
        mBus.post(new AccountCreateRequestEvent(mRoot.getLink("authorization_users"), newUser));
    }

    protected void authResponseReceived(AuthResponseEvent authorizationEvent) {
        if (authorizationEvent.authorization.isSuccessful) {
            Analytics.INSTANCE.logEvent("Sign Up", "New Account");
            onAccountCreatedSuccess();
        } else {
            showProgress();
            // The server's error text is shown only if it is non-empty, is not the literal "null"
            // in any case, and does not contain "unable to resolve destination"; an error such as
            // "Unable to resolve destination host" therefore falls through to the generic
            // connectivity message.
            if (authorizationEvent.authorization.error != null && !authorizationEvent.authorization.error.isEmpty() && !authorizationEvent.authorization.error.toLowerCase().contains("unable to resolve destination") && !authorizationEvent.authorization.error.equalsIgnoreCase("null")) {
                showMessage(authorizationEvent.authorization.error);
            } else {
                showMessage("Please check your internet connection");
            }
        }
    }

    /**
     * Chains three steps: reload root, fetch Me from its "me" link, then record the user id and
     * email in the app session. If the activity is gone the session update is skipped, but the
     * chain still completes and reaches setBasics.
     */
    protected void onAccountCreatedSuccess() {
        mDataManager.get(Root.class, CoreApplication.Companion.getRootLink())
                .switchMap(root -> {
                    mRoot = root;
                    return mDataManager.getAPI(Me.class, root.getLink("me"));
                })
                .switchMap(me -> {
                    if (getActivity() != null) {
                        AppSessionLegacyLoginKt.setUserAfterLogin(Injector.INSTANCE.obtainAppComponent(getActivity()).appSession(), getActivity(), me.getUserId(), me.getEmail());
                    }
                    // Emitting no items makes the stream complete without a value, which is the
                    // signal doOnCompleted waits for before calling setBasics.
                    return Observable.empty();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(this::setBasics)
                .doOnError(error -> Log.e(TAG, "Error while creating account " + error.getMessage()))
                .subscribe(ignored -> {
                }, error -> {
                    showProgress();
                    showMessage("Please check your internet connection");
                });
    }

    private void setBasics() {
        showProgress();
        // Written to the shared wizard values under WIZARD_MESSAGE before moving on, so it is in
        // place when the team wizard step starts.
        getValues().putString(WIZARD_MESSAGE, "Your account has been created.");
        moveToTeamWizard();
    }

    private void setView() {
    }

    @Override
    protected boolean hasData() {
        // True once any root fetch has succeeded; nothing in this class sets mRoot back to null.
        return mRoot != null;
    }

    @Override
    protected void getData() {
        // Same fetch as refreshData: keeps the emitted root in mRoot and then calls setView, whose
        // body is empty.
        mDataManager.get(Root.class, CoreApplication.Companion.getRootLink())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(this::setView)
                .subscribe(root -> {
                    mRoot = root;
                });
    }

    @Override
    protected void refreshData() {
        mDataManager.get(Root.class, CoreApplication.Companion.getRootLink())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(this::setView)
                .subscribe(root -> {
                    mRoot = root;
                });
    }

    /**
     * Runs before submitting so error text from an earlier attempt is not left visible while
     * saving.
     */
    private void clearFieldErrors() {
        mFirstName.setErrorEnabled(false);
        mFirstName.setError(null);
        mLastName.setErrorEnabled(false);
        mLastName.setError(null);
    }

    @Override
    public boolean allowExit() {
        // This step can be neither exited nor skipped and shows the wizard footer, so leaving it
        // goes through onNext or onPrevious.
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
        return true;
    }

}
