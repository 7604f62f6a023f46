/*
 * Builds UserViewModel instances for Dagger from four dependencies: session, privacy settings
 * repository, subscription manager and analytics, each obtained from its own provider. get draws
 * all four and passes them to newInstance, which calls the constructor with them in that same
 * order. newInstance can also be used directly when ready objects are at hand, bypassing the
 * providers.
 */
package com.cyratia.cyratia.features.user;

import com.cyratia.shared.repositories.PrivacySettingsRepository;
import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.subscription.SubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<PrivacySettingsRepository> privacySettingsRepoProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  /**
   * Providers are stored without being queried, so constructing the factory triggers no dependency
   * creation.
   */
  private UserViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<PrivacySettingsRepository> privacySettingsRepoProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.appSessionProvider = appSessionProvider;
    this.privacySettingsRepoProvider = privacySettingsRepoProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public UserViewModel get() {
    // Every call queries all four providers in the constructor's parameter order and returns a new
    // view model. The factory keeps no reference to what it builds.
    return newInstance(appSessionProvider.get(), privacySettingsRepoProvider.get(), subscriptionManagerProvider.get(), cyraTiaAnalyticsProvider.get());
  }

  public static UserViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<PrivacySettingsRepository> privacySettingsRepoProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new UserViewModel_Factory(appSessionProvider, privacySettingsRepoProvider, subscriptionManagerProvider, cyraTiaAnalyticsProvider);
  }

  /**
   * Parameter order here must match UserViewModel's constructor, because the arguments are
   * forwarded positionally.
   */
  public static UserViewModel newInstance(AppSession appSession,
      PrivacySettingsRepository privacySettingsRepo, SubscriptionManager subscriptionManager,
      CyraTiaAnalytics cyraTiaAnalytics) {
    return new UserViewModel(appSession, privacySettingsRepo, subscriptionManager, cyraTiaAnalytics);
  }
}
