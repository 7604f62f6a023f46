/*
 * Builds ChatConnectivityDiagnostics objects from four providers: session, networking manager,
 * user service and analytics. create only stores the providers. Each get call resolves all four
 * and passes them to newInstance, which calls the constructor, so every get returns a new object.
 * newInstance can also be called directly with ready values, bypassing the providers.
 */
package com.cyratia.cyratia.features.messaging;

import com.cyratia.android.mojito.library.openapi.service.UserService;
import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatConnectivityDiagnostics_Factory implements Factory<ChatConnectivityDiagnostics> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<NetworkingManager> networkingManagerProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  /**
   * Private, so instances come only through create, which keeps the providers unresolved until
   * get.
   */
  private ChatConnectivityDiagnostics_Factory(Provider<AppSession> appSessionProvider,
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<UserService> userServiceProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.appSessionProvider = appSessionProvider;
    this.networkingManagerProvider = networkingManagerProvider;
    this.userServiceProvider = userServiceProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public ChatConnectivityDiagnostics get() {
    // Providers are asked in constructor argument order; if one throws, the later ones are not
    // asked and no object is built.
    return newInstance(appSessionProvider.get(), networkingManagerProvider.get(), userServiceProvider.get(), cyraTiaAnalyticsProvider.get());
  }

  public static ChatConnectivityDiagnostics_Factory create(
      Provider<AppSession> appSessionProvider,
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<UserService> userServiceProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new ChatConnectivityDiagnostics_Factory(appSessionProvider, networkingManagerProvider, userServiceProvider, cyraTiaAnalyticsProvider);
  }

  /**
   * Argument order here must match the ChatConnectivityDiagnostics constructor, since the values
   * pass straight through.
   */
  public static ChatConnectivityDiagnostics newInstance(AppSession appSession,
      NetworkingManager networkingManager, UserService userService,
      CyraTiaAnalytics cyraTiaAnalytics) {
    return new ChatConnectivityDiagnostics(appSession, networkingManager, userService, cyraTiaAnalytics);
  }
}
