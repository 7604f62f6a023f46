/*
 * Constructs TeamMediaGroupsViewModel objects for Dagger from an AppSession provider. create keeps
 * the provider, and each get call reads the current AppSession from it and builds a new view
 * model. newInstance does the construction when the session is already at hand.
 */
package com.cyratia.cyratia.features.media.teammediagroups;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamMediaGroupsViewModel_Factory implements Factory<TeamMediaGroupsViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private TeamMediaGroupsViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public TeamMediaGroupsViewModel get() {
    return newInstance(appSessionProvider.get());
  }

  public static TeamMediaGroupsViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new TeamMediaGroupsViewModel_Factory(appSessionProvider);
  }

  public static TeamMediaGroupsViewModel newInstance(AppSession appSession) {
    return new TeamMediaGroupsViewModel(appSession);
  }
}
