/*
 * Fills seven dependency fields of a UserActivity from Dagger providers. create stores one
 * provider per dependency. injectMembers then pulls a value from each provider and writes it
 * through the matching static inject method. Those static methods can also be called on their own
 * to set a single field. Because the fields are assigned directly, they must be visible from this
 * package and cannot be final.
 */
package com.cyratia.cyratia.features.user;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.deeplink.RemoteDeepLinkManager;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;
import com.cyratia.cyratia.navigation.Navigation;
import com.cyratia.cyratia.paywall.PaywallManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<AppDeeplinkResolver> appDeeplinkResolverProvider;

  private final Provider<AppSession> appSessionProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<PaywallManager> paywallManagerProvider;

  private final Provider<RemoteDeepLinkManager> remoteDeepLinkManagerProvider;

  /**
   * Private, so instances are obtained only through create. Each provider is kept as given and is
   * queried only when injectMembers runs.
   */
  private UserActivity_MembersInjector(Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<AppDeeplinkResolver> appDeeplinkResolverProvider,
      Provider<AppSession> appSessionProvider, Provider<Navigation> navigationProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<PaywallManager> paywallManagerProvider,
      Provider<RemoteDeepLinkManager> remoteDeepLinkManagerProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.appDeeplinkResolverProvider = appDeeplinkResolverProvider;
    this.appSessionProvider = appSessionProvider;
    this.navigationProvider = navigationProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.paywallManagerProvider = paywallManagerProvider;
    this.remoteDeepLinkManagerProvider = remoteDeepLinkManagerProvider;
  }

  @Override
  public void injectMembers(UserActivity instance) {
    // Fields are set in a fixed order, from analytics first to the remote deep link manager last.
    // If a provider throws, the fields earlier in that order are already set and the later ones
    // stay unset.
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    injectAppDeeplinkResolver(instance, appDeeplinkResolverProvider.get());
    injectAppSession(instance, appSessionProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectConversationsRepository(instance, conversationsRepositoryProvider.get());
    injectPaywallManager(instance, paywallManagerProvider.get());
    injectRemoteDeepLinkManager(instance, remoteDeepLinkManagerProvider.get());
  }

  /**
   * Only wraps the providers and fetches nothing, so creating the injector does not build any
   * dependency.
   */
  public static MembersInjector<UserActivity> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<AppDeeplinkResolver> appDeeplinkResolverProvider,
      Provider<AppSession> appSessionProvider, Provider<Navigation> navigationProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<PaywallManager> paywallManagerProvider,
      Provider<RemoteDeepLinkManager> remoteDeepLinkManagerProvider) {
    return new UserActivity_MembersInjector(cyraTiaAnalyticsProvider, appDeeplinkResolverProvider, appSessionProvider, navigationProvider, conversationsRepositoryProvider, paywallManagerProvider, remoteDeepLinkManagerProvider);
  }

  /**
   * Each static inject method writes exactly one field and does nothing else. Injecting a single
   * dependency this way leaves the other six fields untouched.
   */
  public static void injectCyraTiaAnalytics(UserActivity instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }

  public static void injectAppDeeplinkResolver(UserActivity instance,
      AppDeeplinkResolver appDeeplinkResolver) {
    instance.appDeeplinkResolver = appDeeplinkResolver;
  }

  public static void injectAppSession(UserActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectNavigation(UserActivity instance, Navigation navigation) {
    instance.navigation = navigation;
  }

  public static void injectConversationsRepository(UserActivity instance,
      ConversationsRepository conversationsRepository) {
    instance.conversationsRepository = conversationsRepository;
  }

  public static void injectPaywallManager(UserActivity instance, PaywallManager paywallManager) {
    instance.paywallManager = paywallManager;
  }

  public static void injectRemoteDeepLinkManager(UserActivity instance,
      RemoteDeepLinkManager remoteDeepLinkManager) {
    // Whatever value is passed, including null, is stored as is, because no check is made here.
    instance.remoteDeepLinkManager = remoteDeepLinkManager;
  }
}
