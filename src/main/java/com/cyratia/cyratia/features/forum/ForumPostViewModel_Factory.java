/*
 * Builds ForumPostViewModel objects from an AppSession and a ForumPostReducer. create() stores
 * both providers, and each get() takes one value from each, session first and reducer second. It
 * hands them to newInstance(), which calls the view model's constructor.
 */
package com.cyratia.cyratia.features.forum;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForumPostViewModel_Factory implements Factory<ForumPostViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<ForumPostReducer> reducerProvider;

  private ForumPostViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<ForumPostReducer> reducerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public ForumPostViewModel get() {
    return newInstance(appSessionProvider.get(), reducerProvider.get());
  }

  public static ForumPostViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<ForumPostReducer> reducerProvider) {
    return new ForumPostViewModel_Factory(appSessionProvider, reducerProvider);
  }

  /**
   * Takes dependencies that are already built, so a caller can construct the view model without
   * providers.
   */
  public static ForumPostViewModel newInstance(AppSession appSession, ForumPostReducer reducer) {
    return new ForumPostViewModel(appSession, reducer);
  }
}
