/*
 * Injects LiveRoomActivityBase's four public fields, networkingManager, appSession,
 * adContextProvider and cyraTiaAnalytics, from providers captured once by create. injectMembers
 * asks each provider for a value in that fixed order and passes it to the matching static setter.
 * The setters are plain field writes and can also be called directly with ready values.
 */
package com.cyratia.cyratia.features.live.activities;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveRoomActivityBase_MembersInjector implements MembersInjector<LiveRoomActivityBase> {
  private final Provider<NetworkingManager> networkingManagerProvider;

  private final Provider<AppSession> appSessionProvider;

  // Unlike the other three fields, this one has no Provider suffix in its name. It still holds a
  // Provider, and get on it yields the AdContextProvider itself.
  private final Provider<AdContextProvider> adContextProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private LiveRoomActivityBase_MembersInjector(
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<AppSession> appSessionProvider, Provider<AdContextProvider> adContextProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.networkingManagerProvider = networkingManagerProvider;
    this.appSessionProvider = appSessionProvider;
    this.adContextProvider = adContextProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  public static MembersInjector<LiveRoomActivityBase> create(
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<AppSession> appSessionProvider, Provider<AdContextProvider> adContextProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new LiveRoomActivityBase_MembersInjector(networkingManagerProvider, appSessionProvider, adContextProvider, cyraTiaAnalyticsProvider);
  }

  @Override
  public void injectMembers(LiveRoomActivityBase instance) {
    // The order matters on failure. For example, if appSessionProvider.get throws,
    // networkingManager is already set, while adContextProvider and cyraTiaAnalytics keep their
    // previous values, which are null on a fresh activity.
    injectNetworkingManager(instance, networkingManagerProvider.get());
    injectAppSession(instance, appSessionProvider.get());
    injectAdContextProvider(instance, adContextProvider.get());
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.live.activities.LiveRoomActivityBase.networkingManager")
  public static void injectNetworkingManager(LiveRoomActivityBase instance,
      NetworkingManager networkingManager) {
    // Each setter writes a public field directly. Renaming or hiding a field in
    // LiveRoomActivityBase breaks these writes, and the InjectedFieldSignature strings must name
    // the same fields.
    instance.networkingManager = networkingManager;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.live.activities.LiveRoomActivityBase.appSession")
  public static void injectAppSession(LiveRoomActivityBase instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.live.activities.LiveRoomActivityBase.adContextProvider")
  public static void injectAdContextProvider(LiveRoomActivityBase instance,
      AdContextProvider adContextProvider) {
    // Receives the AdContextProvider value taken from the provider, not the Provider wrapper that
    // shares its name in this class.
    instance.adContextProvider = adContextProvider;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.live.activities.LiveRoomActivityBase.cyraTiaAnalytics")
  public static void injectCyraTiaAnalytics(LiveRoomActivityBase instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }
}
