/*
 * Builds SelectAssignmentVolunteerViewModel from an AppSession and a
 * SelectAssignmentVolunteerReducer, each taken from a provider kept since construction. get
 * resolves both on every call, session first, and passes them to newInstance, so each call gives a
 * new view model.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectAssignmentVolunteerViewModel_Factory implements Factory<SelectAssignmentVolunteerViewModel> {
  /**
   * Providers are stored so that the session and reducer are fetched when get runs, not when the
   * factory is created.
   */
  private final Provider<AppSession> appSessionProvider;

  private final Provider<SelectAssignmentVolunteerReducer> reducerProvider;

  private SelectAssignmentVolunteerViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<SelectAssignmentVolunteerReducer> reducerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public SelectAssignmentVolunteerViewModel get() {
    // The reducer is requested again on each call, so view models do not share it unless
    // reducerProvider is scoped.
    return newInstance(appSessionProvider.get(), reducerProvider.get());
  }

  public static SelectAssignmentVolunteerViewModel_Factory create(
      Provider<AppSession> appSessionProvider,
      Provider<SelectAssignmentVolunteerReducer> reducerProvider) {
    return new SelectAssignmentVolunteerViewModel_Factory(appSessionProvider, reducerProvider);
  }

  public static SelectAssignmentVolunteerViewModel newInstance(AppSession appSession,
      SelectAssignmentVolunteerReducer reducer) {
    return new SelectAssignmentVolunteerViewModel(appSession, reducer);
  }
}
