/*
 * Injects the fragment's analytics field. create wraps a provider. Each injectMembers call takes
 * one CyraTiaAnalytics from that provider and writes it straight into the fragment's
 * package-visible field, which is why that field cannot be private.
 */
package com.cyratia.cyratia.features.imports.members;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ImportMembersFragment_MembersInjector implements MembersInjector<ImportMembersFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private ImportMembersFragment_MembersInjector(Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public void injectMembers(ImportMembersFragment instance) {
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
  }

  public static MembersInjector<ImportMembersFragment> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new ImportMembersFragment_MembersInjector(cyraTiaAnalyticsProvider);
  }

  /**
   * Static, so a caller can set the field without building a MembersInjector.
   */
  public static void injectCyraTiaAnalytics(ImportMembersFragment instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }
}
