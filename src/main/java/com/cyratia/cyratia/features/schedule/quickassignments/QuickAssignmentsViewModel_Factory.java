/*
 * Dagger factory for QuickAssignmentsViewModel. It holds providers for AppSession and
 * SubscriptionManager, and on each get() it takes one value from each and passes both to the view
 * model's constructor.
 */
package com.cyratia.cyratia.features.schedule.quickassignments;

import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.subscription.SubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickAssignmentsViewModel_Factory implements Factory<QuickAssignmentsViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private QuickAssignmentsViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public QuickAssignmentsViewModel get() {
    // The providers are read on every call, so whether the session or subscription objects are
    // shared depends on how they are bound, not on this factory.
    return newInstance(appSessionProvider.get(), subscriptionManagerProvider.get());
  }

  public static QuickAssignmentsViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new QuickAssignmentsViewModel_Factory(appSessionProvider, subscriptionManagerProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static QuickAssignmentsViewModel newInstance(AppSession appSession,
      SubscriptionManager subscriptionManager) {
    return new QuickAssignmentsViewModel(appSession, subscriptionManager);
  }
}
