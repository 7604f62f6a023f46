/*
 * Builds SignUpSelectRoleFragment objects in two steps: a no-argument constructor call, then a
 * direct write of the analytics value into the new instance. create stores one analytics Provider,
 * and get reads a value from it for each fragment.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignUpSelectRoleFragment_Factory implements Factory<SignUpSelectRoleFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private SignUpSelectRoleFragment_Factory(Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public SignUpSelectRoleFragment get() {
    // The instance must exist before the next line can write its analytics field through the
    // members injector's static helper.
    SignUpSelectRoleFragment instance = newInstance();
    SignUpSelectRoleFragment_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    return instance;
  }

  public static SignUpSelectRoleFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new SignUpSelectRoleFragment_Factory(cyraTiaAnalyticsProvider);
  }

  public static SignUpSelectRoleFragment newInstance() {
    return new SignUpSelectRoleFragment();
  }
}
