/*
 * Builds EditAssignmentViewModel from an AppSession, an AdContextProvider, a SubscriptionManager
 * and an EditAssignmentReducer, each taken from a provider held since construction. Each get call
 * resolves all four in constructor-argument order and passes them to newInstance, so every call
 * yields a new view model. Whether the dependencies are shared between view models depends on how
 * those providers are scoped.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.viewmodel;

import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.subscription.SubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditAssignmentViewModel_Factory implements Factory<EditAssignmentViewModel> {
  /**
   * Providers are stored rather than their values, so dependencies are resolved only when get runs
   * and not when the factory is built.
   */
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AdContextProvider> adContextProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<EditAssignmentReducer> reducerProvider;

  private EditAssignmentViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<EditAssignmentReducer> reducerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.adContextProvider = adContextProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public EditAssignmentViewModel get() {
    // Every provider is asked again on each call, so a view model gets a fresh reducer unless
    // reducerProvider is scoped.
    return newInstance(appSessionProvider.get(), adContextProvider.get(), subscriptionManagerProvider.get(), reducerProvider.get());
  }

  public static EditAssignmentViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<EditAssignmentReducer> reducerProvider) {
    return new EditAssignmentViewModel_Factory(appSessionProvider, adContextProvider, subscriptionManagerProvider, reducerProvider);
  }

  public static EditAssignmentViewModel newInstance(AppSession appSession,
      AdContextProvider adContextProvider, SubscriptionManager subscriptionManager,
      EditAssignmentReducer reducer) {
    // Callers that already hold all four dependencies can use this directly and skip the
    // providers.
    return new EditAssignmentViewModel(appSession, adContextProvider, subscriptionManager, reducer);
  }
}
