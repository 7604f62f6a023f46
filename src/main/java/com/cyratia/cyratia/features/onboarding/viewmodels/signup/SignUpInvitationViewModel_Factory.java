/*
 * Creates SignUpInvitationViewModel for Dagger from a single AppSession. create() wraps the
 * session provider, and each get() fetches a session and passes it to newInstance(), so every call
 * returns a new view model.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignUpInvitationViewModel_Factory implements Factory<SignUpInvitationViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private SignUpInvitationViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public SignUpInvitationViewModel get() {
    // The session is read from the provider on every call; whether view models share one depends
    // on that provider's scope.
    return newInstance(appSessionProvider.get());
  }

  public static SignUpInvitationViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new SignUpInvitationViewModel_Factory(appSessionProvider);
  }

  public static SignUpInvitationViewModel newInstance(AppSession appSession) {
    return new SignUpInvitationViewModel(appSession);
  }
}
