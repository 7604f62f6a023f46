/*
 * Builds SignUpCreatePasswordFragment objects in two steps: a no-argument constructor call, then a
 * direct write of the analytics value into the new instance. create stores one analytics Provider,
 * and get reads a value from it for each fragment.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignUpCreatePasswordFragment_Factory implements Factory<SignUpCreatePasswordFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private SignUpCreatePasswordFragment_Factory(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public SignUpCreatePasswordFragment get() {
    // The instance must exist before the next line can write its analytics field through the
    // members injector's static helper.
    SignUpCreatePasswordFragment instance = newInstance();
    SignUpCreatePasswordFragment_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    return instance;
  }

  public static SignUpCreatePasswordFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new SignUpCreatePasswordFragment_Factory(cyraTiaAnalyticsProvider);
  }

  public static SignUpCreatePasswordFragment newInstance() {
    return new SignUpCreatePasswordFragment();
  }
}
