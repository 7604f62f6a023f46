/*
 * Creates SubscriptionsViewModel objects from a PaywallManager provider and a SubscriptionManager
 * provider. The constructor is private, so create() is the only way to build the factory. get()
 * resolves both providers and hands the values to newInstance(), which calls the view model
 * constructor, so changing that constructor means changing all three methods together.
 */
package com.cyratia.cyratia.features.subscriptions;

import com.cyratia.cyratia.paywall.PaywallManager;
import com.cyratia.cyratia.subscription.SubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionsViewModel_Factory implements Factory<SubscriptionsViewModel> {
  private final Provider<PaywallManager> paywallManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private SubscriptionsViewModel_Factory(Provider<PaywallManager> paywallManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.paywallManagerProvider = paywallManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public SubscriptionsViewModel get() {
    // Java evaluates arguments left to right, so the paywall provider is asked before the
    // subscription provider; if either throws, no view model is built.
    return newInstance(paywallManagerProvider.get(), subscriptionManagerProvider.get());
  }

  public static SubscriptionsViewModel_Factory create(
      Provider<PaywallManager> paywallManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new SubscriptionsViewModel_Factory(paywallManagerProvider, subscriptionManagerProvider);
  }

  public static SubscriptionsViewModel newInstance(PaywallManager paywallManager,
      SubscriptionManager subscriptionManager) {
    return new SubscriptionsViewModel(paywallManager, subscriptionManager);
  }
}
