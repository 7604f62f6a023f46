/*
 * Fills the cyraTiaAnalytics field of an ImportContactsFragment. create wraps a provider, and each
 * injectMembers call takes one value from it and passes it to the static helper. Callers can also
 * use the helper directly with an instance they already hold.
 */
package com.cyratia.cyratia.features.imports.contacts;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ImportContactsFragment_MembersInjector implements MembersInjector<ImportContactsFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private ImportContactsFragment_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public void injectMembers(ImportContactsFragment instance) {
    // The provider is read on each injection, so each fragment gets whatever the binding yields at
    // that time.
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
  }

  public static MembersInjector<ImportContactsFragment> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new ImportContactsFragment_MembersInjector(cyraTiaAnalyticsProvider);
  }

  /**
   * This assigns the field directly, so cyraTiaAnalytics must stay visible to this package and
   * must not be final.
   */
  public static void injectCyraTiaAnalytics(ImportContactsFragment instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }
}
