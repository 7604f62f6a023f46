/*
 * Sets the three injected fields of a LiveRoomActivity: networkingManager, appSession and
 * adContextProvider. injectMembers takes one instance from each stored provider and passes it to
 * the matching static inject method. Each of those is a plain field assignment and can be called
 * on its own, for example to set one dependency by hand in a test.
 */
package com.cyratia.cyratia.features.live.activities;

import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LiveRoomActivity_MembersInjector implements MembersInjector<LiveRoomActivity> {
  private final Provider<NetworkingManager> networkingManagerProvider;

  private final Provider<AppSession> appSessionProvider;

  /**
   * This holds a Provider of AdContextProvider, not the dependency itself, and is named after the
   * activity field it fills.
   */
  private final Provider<AdContextProvider> adContextProvider;

  public LiveRoomActivity_MembersInjector(Provider<NetworkingManager> networkingManagerProvider,
      Provider<AppSession> appSessionProvider, Provider<AdContextProvider> adContextProvider) {
    this.networkingManagerProvider = networkingManagerProvider;
    this.appSessionProvider = appSessionProvider;
    this.adContextProvider = adContextProvider;
  }

  public static MembersInjector<LiveRoomActivity> create(
      Provider<NetworkingManager> networkingManagerProvider, Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider) {
    return new LiveRoomActivity_MembersInjector(networkingManagerProvider, appSessionProvider, adContextProvider);
  }

  @Override
  public void injectMembers(LiveRoomActivity instance) {
    // Each injection calls get() on all three providers once, in this order. Whether instances are
    // shared across activities is up to the providers.
    injectNetworkingManager(instance, networkingManagerProvider.get());
    injectAppSession(instance, appSessionProvider.get());
    injectAdContextProvider(instance, adContextProvider.get());
  }

  /**
   * Direct assignment, which works because the activity's injected fields are public.
   */
  public static void injectNetworkingManager(LiveRoomActivity instance,
      NetworkingManager networkingManager) {
    instance.networkingManager = networkingManager;
  }

  public static void injectAppSession(LiveRoomActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectAdContextProvider(LiveRoomActivity instance,
      AdContextProvider adContextProvider) {
    instance.adContextProvider = adContextProvider;
  }
}
