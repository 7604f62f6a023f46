/*
 * Builds SignUpCreateAccountFragment objects in two steps: a no-argument constructor call, then a
 * direct write of the analytics value into the new instance. create stores one analytics Provider,
 * and get reads a value from it for each fragment.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignUpCreateAccountFragment_Factory implements Factory<SignUpCreateAccountFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private SignUpCreateAccountFragment_Factory(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public SignUpCreateAccountFragment get() {
    // Construction must come first, because the analytics field is filled in only on the next
    // line, through the same static helper the members injector uses.
    SignUpCreateAccountFragment instance = newInstance();
    SignUpCreateAccountFragment_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    return instance;
  }

  public static SignUpCreateAccountFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new SignUpCreateAccountFragment_Factory(cyraTiaAnalyticsProvider);
  }

  public static SignUpCreateAccountFragment newInstance() {
    return new SignUpCreateAccountFragment();
  }
}
