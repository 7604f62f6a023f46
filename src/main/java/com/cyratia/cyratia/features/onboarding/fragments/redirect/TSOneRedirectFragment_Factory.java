/*
 * Builds TSOneRedirectFragment objects by passing the analytics dependency into the fragment's
 * constructor, so no field is set after construction. create stores one analytics Provider, and
 * each get call reads a value from it and hands that value to newInstance.
 */
package com.cyratia.cyratia.features.onboarding.fragments.redirect;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TSOneRedirectFragment_Factory implements Factory<TSOneRedirectFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private TSOneRedirectFragment_Factory(Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public TSOneRedirectFragment get() {
    // The Provider is read on every call, so each fragment gets whatever that Provider returns at
    // that moment.
    return newInstance(cyraTiaAnalyticsProvider.get());
  }

  public static TSOneRedirectFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new TSOneRedirectFragment_Factory(cyraTiaAnalyticsProvider);
  }

  public static TSOneRedirectFragment newInstance(CyraTiaAnalytics cyraTiaAnalytics) {
    return new TSOneRedirectFragment(cyraTiaAnalytics);
  }
}
