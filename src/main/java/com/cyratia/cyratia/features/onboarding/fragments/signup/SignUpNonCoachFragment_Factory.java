/*
 * Builds SignUpNonCoachFragment objects in two steps: a no-argument constructor call, then a
 * direct write of the analytics value into the new instance. create stores one analytics Provider,
 * and get reads a value from it for each fragment.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignUpNonCoachFragment_Factory implements Factory<SignUpNonCoachFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private SignUpNonCoachFragment_Factory(Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public SignUpNonCoachFragment get() {
    // The instance must exist before the next line can write its analytics field through the
    // members injector's static helper.
    SignUpNonCoachFragment instance = newInstance();
    SignUpNonCoachFragment_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    return instance;
  }

  public static SignUpNonCoachFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new SignUpNonCoachFragment_Factory(cyraTiaAnalyticsProvider);
  }

  public static SignUpNonCoachFragment newInstance() {
    return new SignUpNonCoachFragment();
  }
}
