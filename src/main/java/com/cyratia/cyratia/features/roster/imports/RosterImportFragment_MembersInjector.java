/*
 * Fills the analytics and renderer fields of a RosterImportFragment that already exists. create
 * captures one provider per field. injectMembers pulls a value from each provider and assigns it
 * through the matching static inject method. Each inject method can also be called on its own.
 */
package com.cyratia.cyratia.features.roster.imports;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RosterImportFragment_MembersInjector implements MembersInjector<RosterImportFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<RosterImportRenderer> rendererProvider;

  private RosterImportFragment_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<RosterImportRenderer> rendererProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public void injectMembers(RosterImportFragment instance) {
    // Analytics is set before the renderer. Each provider is asked once for every fragment
    // injected, so fragments share values only if the providers return shared objects.
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    injectRenderer(instance, rendererProvider.get());
  }

  public static MembersInjector<RosterImportFragment> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<RosterImportRenderer> rendererProvider) {
    return new RosterImportFragment_MembersInjector(cyraTiaAnalyticsProvider, rendererProvider);
  }

  public static void injectCyraTiaAnalytics(RosterImportFragment instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    // Writes directly to the fragment's field, so that field must stay accessible from this
    // package, or this assignment stops compiling.
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }

  public static void injectRenderer(RosterImportFragment instance, RosterImportRenderer renderer) {
    // Overwrites any renderer the fragment already holds.
    instance.renderer = renderer;
  }
}
