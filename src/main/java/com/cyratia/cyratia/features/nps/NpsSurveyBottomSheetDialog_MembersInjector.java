/*
 * Fills an NpsSurveyBottomSheetDialog's analytics and remote config fields: create stores one
 * provider for each, and injectMembers draws a value from both and writes them through the two
 * static inject methods, which can also be called directly with ready instances.
 */
package com.cyratia.cyratia.features.nps;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NpsSurveyBottomSheetDialog_MembersInjector implements MembersInjector<NpsSurveyBottomSheetDialog> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<RemoteConfigRepository> remoteConfigProvider;

  /**
   * Private, so instances come only from create.
   */
  private NpsSurveyBottomSheetDialog_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public void injectMembers(NpsSurveyBottomSheetDialog instance) {
    // Analytics is set before remote config, and each provider is queried once per injection.
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static MembersInjector<NpsSurveyBottomSheetDialog> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider) {
    return new NpsSurveyBottomSheetDialog_MembersInjector(cyraTiaAnalyticsProvider, remoteConfigProvider);
  }

  /**
   * A direct field write, so cyraTiaAnalytics must not be private in the dialog.
   */
  public static void injectCyraTiaAnalytics(NpsSurveyBottomSheetDialog instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }

  public static void injectRemoteConfig(NpsSurveyBottomSheetDialog instance,
      RemoteConfigRepository remoteConfig) {
    // Overwrites whatever remoteConfig held, with no null check on the argument.
    instance.remoteConfig = remoteConfig;
  }
}
