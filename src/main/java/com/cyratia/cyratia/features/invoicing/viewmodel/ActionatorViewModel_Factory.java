/*
 * Creates ActionatorViewModel objects for Dagger: get asks the stored provider for an AppSession
 * and passes it through newInstance to the constructor, while create wraps a provider in a new
 * factory.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActionatorViewModel_Factory implements Factory<ActionatorViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private ActionatorViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public ActionatorViewModel get() {
    // A new view model is built on every call, and nothing is cached here.
    return newInstance(appSessionProvider.get());
  }

  public static ActionatorViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new ActionatorViewModel_Factory(appSessionProvider);
  }

  public static ActionatorViewModel newInstance(AppSession appSession) {
    return new ActionatorViewModel(appSession);
  }
}
