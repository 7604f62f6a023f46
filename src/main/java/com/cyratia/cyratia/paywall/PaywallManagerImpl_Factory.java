/*
 * Builds PaywallManagerImpl for Dagger from four providers: an application Context, a
 * CoroutineScope, CyraTiaAnalytics and a SubscriptionManager. create() stores the providers, and
 * get() resolves each one at call time and hands the results to newInstance, which calls the
 * PaywallManagerImpl constructor. Nothing is cached here, so every get() yields a new object.
 */
package com.cyratia.cyratia.paywall;

import android.content.Context;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.subscription.SubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaywallManagerImpl_Factory implements Factory<PaywallManagerImpl> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  // Private so that factories are made only through create(); the providers are stored unresolved,
  // so no dependency is requested until get() runs.
  private PaywallManagerImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public PaywallManagerImpl get() {
    // Providers are read left to right in constructor parameter order; an exception thrown by any
    // provider propagates out of get() before the manager is built.
    return newInstance(applicationContextProvider.get(), applicationCoroutineScopeProvider.get(), cyraTiaAnalyticsProvider.get(), subscriptionManagerProvider.get());
  }

  public static PaywallManagerImpl_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new PaywallManagerImpl_Factory(applicationContextProvider, applicationCoroutineScopeProvider, cyraTiaAnalyticsProvider, subscriptionManagerProvider);
  }

  public static PaywallManagerImpl newInstance(Context applicationContext,
      CoroutineScope applicationCoroutineScope, CyraTiaAnalytics cyraTiaAnalytics,
      SubscriptionManager subscriptionManager) {
    return new PaywallManagerImpl(applicationContext, applicationCoroutineScope, cyraTiaAnalytics, subscriptionManager);
  }
}
