/*
 * Runs the password step of the signup wizard. It loads the API root, lets the user toggle
 * password visibility, and on next posts an AuthRequestEvent on the bus with the stored email and
 * the typed password. The reply comes back as an AuthResponseEvent: on success it reloads the
 * root, fetches Me through the root's "me" link and synchronizes billing subscriptions, then
 * either opens UserActivity in sign-in-only mode or moves the wizard forward. On failure it shows
 * a dialog built on the root's magic-link link. The two mode flags come from the constructor and
 * survive state saves under the EXTRA_ keys.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.cyratia.api.models.Me;
import com.cyratia.api.models.Root;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.events.AuthRequestEvent;
import com.cyratia.core.events.AuthResponseEvent;
import com.cyratia.core.events.UnauthorizedEvent;
import com.cyratia.core.events.UnrecoverableEvent;
import com.cyratia.core.managers.billing.BillingManager;
import com.cyratia.core.utils.Notify;
import com.cyratia.core.utils.Utils;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.lumberjack.Lumberjack;
import com.cyratia.cyratia.base.session.AppSessionLegacyLoginKt;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.di.Injector;
import com.cyratia.cyratia.features.signup.activities.SignupActivity;
import com.cyratia.cyratia.features.user.UserActivity;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import rx.android.schedulers.AndroidSchedulers;

public class SignupPasswordController extends SignupBaseController {
  /**
   * Bundle keys for the two mode flags; onSaveInstanceState writes them and onRestoreInstanceState
   * reads them back.
   */
  public static final String EXTRA_SHOW_SEND_PASSWORD_LINK = "show_send_password_link";
  public static final String EXTRA_SIGN_IN_TO_APP_ONLY = "sign_in_to_app_only";
  /**
   * True means the password is currently shown as plain text; it is reset to false on each attach,
   * matching the masked input type set there.
   */
  boolean mHidePassword = false;
  private static final String TAG = SignupPasswordController.class.getSimpleName();
  private static final String GA_SCREEN_NAME = "Enter Your Password";
  /**
   * Holds the login-success chain so that onDestroy can dispose it if the controller goes away
   * mid-request.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  Toolbar mToolbar;
  ValidationTextInputLayout mPassword;
  CardView mSkipPasswordCard;
  private boolean mShowSendPasswordLink;
  private boolean mSignInToAppOnly;

  /**
   * API root loaded by getData; it supplies the authorization_magic_links link for the skip card
   * and the failure dialog, and its presence is what hasData reports.
   */
  private Root mRoot;

  static public SignupPasswordController newInstance(boolean showSendPasswordLink, boolean signInToApp) {
    return new SignupPasswordController(showSendPasswordLink, signInToApp);
  }

  public SignupPasswordController(boolean showSendPasswordLink, boolean signInToApp) {
    mShowSendPasswordLink = showSendPasswordLink;
    mSignInToAppOnly = signInToApp;
  }

  /**
   * With this form both flags stay false until onRestoreInstanceState restores them.
   */
  public SignupPasswordController() {
  }

  @Override
  protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    View view = inflater.inflate(R.layout.controller_signup_password, container, false);
    // Must run before the toolbar call below, because it is what fills mToolbar and the other view
    // fields.
    ButterKnife.bind(this, view);
    mToolbar.setTitle(getString(R.string.signup_password_title));
    return view;
  }

  @Override
  protected void onAttach(@NonNull View view) {
    super.onAttach(view);

    // Routes bus events to this controller: auth replies go to authorizationReceived and
    // unauthorized errors to unauthorizedEvent; the subscriptions are made on each attach.
    observeMultiNonCollection(AuthResponseEvent.class).subscribe(this::authorizationReceived);
    observeMultiNonCollection(UnauthorizedEvent.class).subscribe(e -> unauthorizedEvent (e));

    mHidePassword = false;
    // Starts masked on every attach, in step with mHidePassword having just been set to false.
    mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    mPassword.setRightDrawable(getResources().getDrawable(R.drawable.ic_eye_grey600_18dp), () -> {
      if (mHidePassword) {
        mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mPassword.setRightDrawable(
            getResources().getDrawable(R.drawable.ic_eye_grey600_18dp));
      } else {
        mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        mPassword.setRightDrawable(
            getResources().getDrawable(R.drawable.ic_eye_off_grey600_18dp));
      }
      mHidePassword = !mHidePassword;
      mPassword.getEditText().setSelection(mPassword.toString().length());
    });

    mSkipPasswordCard.setOnClickListener(v -> {
      // Does nothing until getData has loaded the root, because the magic-link URL comes from it.
      if (mRoot != null) {
        sendPasswordLink(mRoot.getLink("authorization_magic_links"));
      }
    });

    // Hides the skip card while the soft keyboard is open; when the keyboard closes, the card
    // fades back in and slides up by 5 dp.
    KeyboardVisibilityEvent.setEventListener(getActivity(),
      (isOpen) -> {
        if (isOpen) {
          mSkipPasswordCard.setVisibility(View.GONE);
          mSkipPasswordCard.setAlpha(0.0f);
          // Shifts the card 5 dp down so that the reveal animation's translationYBy(-5 dp) ends at
          // zero translation.
          mSkipPasswordCard.setTranslationY(Utils.dpToPx(5));
        } else {
          mSkipPasswordCard.setVisibility(View.VISIBLE);
          mSkipPasswordCard.animate()
            .alpha(1.0f)
            .translationYBy(Utils.dpToPx(-5))
            .withEndAction(() -> mSkipPasswordCard.setAlpha(1.0f));
        }
      }
    );
  }

  /**
   * Runs only after the root finishes loading, via doOnCompleted in getData. It hides the skip
   * card unless the send-link option was requested, and in sign-in-only mode it relabels the
   * footer action.
   */
  private void setView() {
    if (!mShowSendPasswordLink) {
      mSkipPasswordCard.setVisibility(View.GONE);
    }

    if (mSignInToAppOnly) {
      setFooterActionLabelCustom(getString(R.string.wizard_sign_in));
    }
  }

  @Override
  public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Each flag defaults to false when its key is absent, the same as with the no-arg constructor.
    mShowSendPasswordLink = savedInstanceState.getBoolean(EXTRA_SHOW_SEND_PASSWORD_LINK, false);
    mSignInToAppOnly = savedInstanceState.getBoolean(EXTRA_SIGN_IN_TO_APP_ONLY, false);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    outState.putBoolean(EXTRA_SHOW_SEND_PASSWORD_LINK, mShowSendPasswordLink);
    outState.putBoolean(EXTRA_SIGN_IN_TO_APP_ONLY, mSignInToAppOnly);
    super.onSaveInstanceState(outState);
  }

  @Override
  public boolean allowExit() {
    // The user can neither exit nor skip this step, which is why onSkip is empty.
    return false;
  }

  @Override
  public boolean allowSkip() {
    return false;
  }

  @Override
  public void onSkip() {
  }

  @Override
  public boolean hasFooter() {
    return true;
  }

  @Override
  public boolean isValid() {
    // Validity is delegated entirely to the password field.
    return mPassword.isValid();
  }

  @Override
  protected String getScreenName() {
    return GA_SCREEN_NAME;
  }

  @Override
  public void onNext() {
    // Enters the saving state first; the failure and unauthorized handlers switch back with
    // showProgress.
    showSaving();
    // Stores the password in the shared wizard values under SIGNUP_PASSWORD, next to the
    // SIGNUP_EMAIL value that requestAuth reads.
    getValues().putString(SIGNUP_PASSWORD, mPassword.toString());
    requestAuth();
  }

  @Override
  public void onPrevious() {
    getRouter().popCurrentController();
  }

  @Override
  protected boolean hasData() {
    return mRoot != null;
  }

  @Override
  protected void getData() {
    // Fetches the root through the data manager. mRoot is set on each emission and setView runs on
    // completion, both on the main thread.
    mDataManager.get(Root.class, CoreApplication.Companion.getRootLink())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnCompleted(this::setView)
        .subscribe(root -> {
          mRoot = root;
        });
  }

    @Override
  protected void handleUnrecoverableEvent(UnrecoverableEvent event) {
    String msg = "Error signing in for user " + getValues().getString(SIGNUP_EMAIL);
    // Uses the event's throwable when there is one, and otherwise a new Exception carrying the
    // message, so the logger always receives a throwable.
    Throwable throwable = event.throwable != null ? event.throwable : new Exception(msg);
    new Lumberjack().log(msg, throwable, TAG, true, true);
    super.handleUnrecoverableEvent(event);
  }

  private void requestAuth() {
    // The email comes from the wizard values. The result arrives asynchronously as an
    // AuthResponseEvent, which authorizationReceived handles.
    mBus.post(new AuthRequestEvent(getValues().getString(SIGNUP_EMAIL),  mPassword.toString()));
  }

  protected void authorizationReceived(AuthResponseEvent authorizationEvent) {
    if (authorizationEvent.authorization.isSuccessful) {
      onLoginSuccess();
    } else {
      // On failure the saving state gives way to showProgress, and the dialog offers the
      // magic-link option taken from mRoot.
      showProgress();
      showLoginFailedDialog(mRoot.getLink("authorization_magic_links"));
      logAuthError(authorizationEvent);
    }
  }

  private void unauthorizedEvent (UnauthorizedEvent unauthorizedEvent) {
    // Same recovery as a failed login: leave the saving state and show a generic severe-error
    // notice.
    showProgress();
    Notify.info(getView(), R.string.global_error_severe);
  }

  protected void onLoginSuccess() {
    BillingManager billingManager = new BillingManager();

    // Reloads the root from the API, follows its "me" link to fetch the current user, then
    // synchronizes that user's billing subscriptions. switchMap drops an in-flight inner request
    // if the upstream emits again. The work runs on the io scheduler and the result is delivered
    // on the main thread.
    Disposable disposable = RxJavaInterop.toV2Observable(mDataManager.getAPI(Root.class, CoreApplication.Companion.getRootLink()))
      .switchMap(root ->
        RxJavaInterop.toV2Observable(mDataManager.getAPI(Me.class, root.getLink("me")))
      )
      .switchMap(me -> {
        return billingManager.synchronizeSubscriptions(me);
      })
      .subscribeOn(Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe((Me me) -> {
        // The billing manager is released as soon as a synchronized Me arrives.
        billingManager.destroy();
        if (mSignInToAppOnly) {
          // The activity may already be gone when the chain finishes; in that case nothing is
          // launched.
          if (getActivity() != null) {
            AppSessionLegacyLoginKt.setUserAfterLogin(Injector.obtainAppComponent(getActivity()).appSession(), getActivity(), me.getUserId(), me.getEmail(), () -> {
            Intent intent = new Intent(getActivity(), UserActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Forwards the deep links held by SignupActivity to UserActivity, then finishes the
            // signup activity after launching.
            intent.putStringArrayListExtra("deep_links", ((SignupActivity) getWizardActivity()).getDeepLinks());
            startActivity(intent);
            getActivity().finish();
            });
          }
        } else {
          // Users with an account and an invite go to the team wizard; every other scenario
          // continues to SignupAccountController.
          if (getValues().getInt(SIGNUP_FLOW_SCENARIO) == SIGNUP_FLOW_HAS_ACCOUNT_HAS_INVITE) {
            moveToTeamWizard();
          } else {
            nextController(SignupAccountController.newInstance(), SignupAccountController.class.getName());
          }
        }
      }, throwable -> showProgress());

    compositeDisposable.add(disposable);
  }

  @Override
  protected void onDestroy() {
    // Disposing cancels a pending login-success chain, so its callback cannot run against a
    // destroyed controller.
    compositeDisposable.dispose();
    super.onDestroy();
  }
}
