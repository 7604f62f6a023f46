/*
 * Builds SelectRecipientsViewModel for Dagger: create captures an AppSession provider in the one
 * field, and get reads it and passes the session to newInstance, which runs the constructor.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectRecipientsViewModel_Factory implements Factory<SelectRecipientsViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private SelectRecipientsViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public SelectRecipientsViewModel get() {
    // Each call runs the constructor anew; whether the AppSession is shared between calls depends
    // on the provider.
    return newInstance(appSessionProvider.get());
  }

  public static SelectRecipientsViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new SelectRecipientsViewModel_Factory(appSessionProvider);
  }

  public static SelectRecipientsViewModel newInstance(AppSession appSession) {
    return new SelectRecipientsViewModel(appSession);
  }
}
