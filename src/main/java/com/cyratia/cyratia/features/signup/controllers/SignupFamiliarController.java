/*
 * Runs the sign-up step for an email that already has an account. onNext saves the typed password
 * and posts an AuthRequestEvent on the bus. The AuthResponseEvent subscription made in onAttach
 * passes the reply to authorizationReceived, which either logs the user in or shows a failed-login
 * dialog. Root comes from getData or refreshData, and each completed load runs setView, which
 * restores a saved password and shows the familiar-account dialog. On success the user is fetched,
 * stored in the app session and sent to UserActivity.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratia.api.models.Me;
import com.cyratia.api.models.Root;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.events.AuthRequestEvent;
import com.cyratia.core.events.AuthResponseEvent;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.di.Injector;
import com.cyratia.cyratia.base.session.AppSessionLegacyLoginKt;
import com.cyratia.cyratia.features.user.UserActivity;

import rx.android.schedulers.AndroidSchedulers;

public class SignupFamiliarController extends SignupBaseController {
    private static final String TAG = SignupFamiliarController.class.getSimpleName();
    private static final String GA_SCREEN_NAME = "Enter Your Password";

    /**
     * Starts false, while the field masks its text; the eye toggle flips it, so true means the
     * password is currently shown in plain text.
     */
    boolean mHidePassword = false;

    @BindView(R.id.toolbar_signup_familiar)
    Toolbar mToolbar;

    @BindView(R.id.validationTextInputLayout_signup_familiar_password)
    ValidationTextInputLayout mPassword;

    @BindView(R.id.cardView_signup_skip_password)
    CardView mSkipPasswordCard;

    /**
     * Set only by the getData and refreshData subscriptions; hasData and both magic-link actions
     * depend on it.
     */
    private Root mRoot;

    public static SignupFamiliarController newInstance() {
        return new SignupFamiliarController();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_signup_familiar, container, false);
        ButterKnife.bind(this, view);

        mToolbar.setTitle(getString(R.string.signup_familiar_title));

        return view;
    }

    @Override
    protected String getScreenName() {
        return GA_SCREEN_NAME;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Each AuthResponseEvent delivered here goes to authorizationReceived; this is how the
        // reply to the request posted in requestAuth comes back.
        observeMultiNonCollection(AuthResponseEvent.class)
                .subscribe(this::authorizationReceived);

        // the eye icon toggles between hidden and visible password text
        mHidePassword = false;
        // Reset to masked text on every attach so the field and the eye icon start in step with
        // mHidePassword being false.
        mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mPassword.setRightDrawable(getResources().getDrawable(R.drawable.ic_eye_grey600_18dp), () -> {
            if (mHidePassword) {
                mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mPassword.setRightDrawable(getResources().getDrawable(R.drawable.ic_eye_grey600_18dp));
            } else {
                mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mPassword.setRightDrawable(getResources().getDrawable(R.drawable.ic_eye_off_grey600_18dp));
            }
            mHidePassword = !mHidePassword;
            mPassword.getEditText().setSelection(mPassword.toString().length());
        });

        mSkipPasswordCard.setOnClickListener(v -> {
            // Before Root has loaded, a click on the card does nothing.
            if (mRoot != null) {
                sendPasswordLink(mRoot.getLink("authorization_magic_links"));
            }
        });
    }

    private void setView() {
        if (getValues().containsKey(SIGNUP_PASSWORD))
            mPassword.setText(getValues().getString(SIGNUP_PASSWORD));

        mPassword.setFocusable(true);

        setFooterActionLabelCustom(getString(R.string.wizard_sign_in));

        // Because setView runs on every completed Root load, a refresh shows this dialog again.
        showFamiliarDialog();
    }

    @Override
    public void onNext() {
        showSaving();
        // Saved so setView can restore it if this step is shown again.
        getValues().putString(SIGNUP_PASSWORD, mPassword.toString());

        requestAuth();
    }

    @Override
    public void onSkip() { }

    @Override
    public void onPrevious() {
        // Removing the password keeps setView from restoring it after the user leaves this step
        // backwards.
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
    protected void getData() {
        // doOnCompleted fires after subscribe has received the emitted Root, so mRoot is already
        // set when setView runs; both happen on the main thread.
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
        // Same load as getData: mRoot is replaced and setView runs again when the request
        // completes.
        mDataManager.get(Root.class, CoreApplication.Companion.getRootLink())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> setView())
                .subscribe(root -> mRoot = root);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    private void requestAuth() {
        // Pairs the email stored under SIGNUP_EMAIL with the typed password.
        mBus.post(new AuthRequestEvent(getValues().getString(SIGNUP_EMAIL), mPassword.toString()));
    }

    protected void authorizationReceived(AuthResponseEvent authorizationEvent) {
        // The failure branch reads mRoot's authorization_magic_links link, so this path expects
        // Root to be loaded.
        if (authorizationEvent.authorization.isSuccessful) {
            onLoginSuccess();
        } else {
            showProgress();
            showLoginFailedDialog(mRoot.getLink("authorization_magic_links"));
            logAuthError(authorizationEvent);
        }
    }

    protected void onLoginSuccess() {
        // Root and then Me are fetched with getAPI, the second request using Root's me link
        // through switchMap; an error in either request ends in the throwable handler, which calls
        // showProgress.
        mDataManager.getAPI(Root.class, CoreApplication.Companion.getRootLink())
        .switchMap(root -> {
            return mDataManager.getAPI(Me.class, root.getLink("me"));
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(me -> {
            // The app session gets the signed-in user, as in SignupPasswordController.
            AppSessionLegacyLoginKt.setUserAfterLogin(Injector.obtainAppComponent(getActivity()).appSession(), getActivity(), me.getUserId(), me.getEmail(), () -> {
            Intent intent = new Intent(getActivity(), UserActivity.class);
            // CLEAR_TOP removes activities above an existing UserActivity in the task, and
            // finishing the current activity keeps the sign-up screen from staying behind it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            getActivity().finish();
            });
        }, throwable -> showProgress());
    }

    protected void showFamiliarDialog() {
        Analytics.INSTANCE.logEvent("Sign Up", "You Look Familiar", "Dialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.signup_familiar_dialog_title))
                .setMessage(getString(R.string.signup_familiar_dialog_message))
                .setPositiveButton(getString(R.string.signup_familiar_dialog_button), (dialog, which) -> {
                    dialog.dismiss();
                });
        builder.create().show();
    }
};
