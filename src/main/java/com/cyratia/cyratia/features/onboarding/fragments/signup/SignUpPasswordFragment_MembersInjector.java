/*
 * Sets the analytics field of an already constructed SignUpPasswordFragment. injectMembers reads a
 * value from the stored Provider. The static injectCyraTiaAnalytics takes a value directly, and
 * the matching factory calls it right after construction.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SignUpPasswordFragment_MembersInjector implements MembersInjector<SignUpPasswordFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private SignUpPasswordFragment_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  public static MembersInjector<SignUpPasswordFragment> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new SignUpPasswordFragment_MembersInjector(cyraTiaAnalyticsProvider);
  }

  @Override
  public void injectMembers(SignUpPasswordFragment instance) {
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
  }

  /**
   * Static, so callers that already hold a value skip the Provider. A null argument is stored as
   * it is, and a later call overwrites an earlier value.
   */
  public static void injectCyraTiaAnalytics(SignUpPasswordFragment instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    // Writes the field directly, so cyraTiaAnalytics must stay non-private and visible from this
    // package.
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }
}
