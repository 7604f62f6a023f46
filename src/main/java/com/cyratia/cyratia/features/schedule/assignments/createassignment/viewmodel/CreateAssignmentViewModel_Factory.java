/*
 * Builds CreateAssignmentViewModel objects for Dagger from four dependencies: the app session, an
 * ad context provider, the subscription manager and the create-assignment reducer. Each dependency
 * sits behind its own provider. The factory keeps these providers and reads them only when get
 * runs, so a view model is built with the values current at that moment. create wires the
 * providers once, and newInstance is the single place that calls the constructor.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel;

import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.subscription.SubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateAssignmentViewModel_Factory implements Factory<CreateAssignmentViewModel> {
  private final Provider<AppSession> appSessionProvider;

  /**
   * Lacks the usual Provider suffix because the dependency type itself ends in Provider; it still
   * holds a Provider of AdContextProvider.
   */
  private final Provider<AdContextProvider> adContextProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<CreateAssignmentReducer> reducerProvider;

  private CreateAssignmentViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<CreateAssignmentReducer> reducerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.adContextProvider = adContextProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public CreateAssignmentViewModel get() {
    // Reads all four providers on each call, so each view model gets whatever they return then.
    // The argument order must match newInstance and the constructor; the four types differ, so a
    // swap fails to compile.
    return newInstance(appSessionProvider.get(), adContextProvider.get(), subscriptionManagerProvider.get(), reducerProvider.get());
  }

  public static CreateAssignmentViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<CreateAssignmentReducer> reducerProvider) {
    return new CreateAssignmentViewModel_Factory(appSessionProvider, adContextProvider, subscriptionManagerProvider, reducerProvider);
  }

  public static CreateAssignmentViewModel newInstance(AppSession appSession,
      AdContextProvider adContextProvider, SubscriptionManager subscriptionManager,
      CreateAssignmentReducer reducer) {
    return new CreateAssignmentViewModel(appSession, adContextProvider, subscriptionManager, reducer);
  }
}
