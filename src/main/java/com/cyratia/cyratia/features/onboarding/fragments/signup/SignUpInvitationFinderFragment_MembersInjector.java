/*
 * Sets the analytics field of an already constructed SignUpInvitationFinderFragment. injectMembers
 * reads a value from the stored Provider. The static injectCyraTiaAnalytics takes a value
 * directly, and the matching factory calls it right after construction, so both paths end in the
 * same assignment.
 */
package com.cyratia.cyratia.features.onboarding.fragments.signup;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SignUpInvitationFinderFragment_MembersInjector implements MembersInjector<SignUpInvitationFinderFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private SignUpInvitationFinderFragment_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  public static MembersInjector<SignUpInvitationFinderFragment> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new SignUpInvitationFinderFragment_MembersInjector(cyraTiaAnalyticsProvider);
  }

  @Override
  public void injectMembers(SignUpInvitationFinderFragment instance) {
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
  }

  /**
   * Static, so callers that already hold a value skip the Provider. A null argument is stored as
   * it is, and a later call overwrites an earlier value.
   */
  public static void injectCyraTiaAnalytics(SignUpInvitationFinderFragment instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    // Writes the field directly, so cyraTiaAnalytics must stay non-private and visible from this
    // package.
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }
}
