/*
 * Builds ForumPostCreateViewModel instances for Dagger. create wraps an AppSession provider. Each
 * get takes a session from that provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.cyratia.cyratia.features.messages;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForumPostCreateViewModel_Factory implements Factory<ForumPostCreateViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private ForumPostCreateViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public ForumPostCreateViewModel get() {
    // The provider is asked on every get, so each new view model receives whatever session the
    // provider yields at that moment.
    return newInstance(appSessionProvider.get());
  }

  public static ForumPostCreateViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new ForumPostCreateViewModel_Factory(appSessionProvider);
  }

  public static ForumPostCreateViewModel newInstance(AppSession appSession) {
    return new ForumPostCreateViewModel(appSession);
  }
}
