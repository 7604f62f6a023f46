/*
 * Supplies QuickAddRosterFragment's analytics field: create stores the provider it is given, and
 * each injectMembers call takes an instance from that provider and puts it on the fragment.
 */
package com.cyratia.cyratia.features.roster.quickadd;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickAddRosterFragment_MembersInjector implements MembersInjector<QuickAddRosterFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private QuickAddRosterFragment_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public void injectMembers(QuickAddRosterFragment instance) {
    // The provider is asked on every injection, so whether fragments share one analytics object
    // depends on how that binding is scoped.
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
  }

  public static MembersInjector<QuickAddRosterFragment> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new QuickAddRosterFragment_MembersInjector(cyraTiaAnalyticsProvider);
  }

  // Writes the field directly, which is why cyraTiaAnalytics in the fragment cannot be private.
  @InjectedFieldSignature("com.cyratia.cyratia.features.roster.quickadd.QuickAddRosterFragment.cyraTiaAnalytics")
  public static void injectCyraTiaAnalytics(QuickAddRosterFragment instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    // Replaces any value already held in the field.
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }
}
