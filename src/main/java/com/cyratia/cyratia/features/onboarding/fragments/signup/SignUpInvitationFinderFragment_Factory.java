/*
 * Builds SignUpInvitationFinderFragment objects in two steps: a no-argument constructor call, then
 * a direct write of the analytics value into the new instance. create stores one analytics
 * Provider, and get reads a value from it for each fragment.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignUpInvitationFinderFragment_Factory implements Factory<SignUpInvitationFinderFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private SignUpInvitationFinderFragment_Factory(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public SignUpInvitationFinderFragment get() {
    // The instance must exist before the next line can write its analytics field through the
    // members injector's static helper.
    SignUpInvitationFinderFragment instance = newInstance();
    SignUpInvitationFinderFragment_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    return instance;
  }

  public static SignUpInvitationFinderFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new SignUpInvitationFinderFragment_Factory(cyraTiaAnalyticsProvider);
  }

  public static SignUpInvitationFinderFragment newInstance() {
    return new SignUpInvitationFinderFragment();
  }
}
