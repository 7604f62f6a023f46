/*
 * Fills three dependency fields of a StoreActivity for Dagger. The instance keeps one Provider per
 * dependency. injectMembers takes a value from each Provider and passes it to the matching static
 * setter, which writes the field.
 */
package com.cyratia.cyratia.features.store.view;

import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.base.session.CyraTiaAppSession;
import com.cyratia.cyratia.network.HttpHeaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  /**
   * Providers are only read inside injectMembers, not here, so each injection call gets whatever
   * instance the Provider returns at that moment.
   */
  private final Provider<CyraTiaAppSession> appSessionProvider;

  private final Provider<HttpHeaderManager> httpHeaderManagerProvider;

  private final Provider<NetworkingManager> networkingManagerProvider;

  public StoreActivity_MembersInjector(Provider<CyraTiaAppSession> appSessionProvider,
      Provider<HttpHeaderManager> httpHeaderManagerProvider,
      Provider<NetworkingManager> networkingManagerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.httpHeaderManagerProvider = httpHeaderManagerProvider;
    this.networkingManagerProvider = networkingManagerProvider;
  }

  /**
   * Works like the constructor and stores the providers without calling get.
   */
  public static MembersInjector<StoreActivity> create(
      Provider<CyraTiaAppSession> appSessionProvider,
      Provider<HttpHeaderManager> httpHeaderManagerProvider,
      Provider<NetworkingManager> networkingManagerProvider) {
    return new StoreActivity_MembersInjector(appSessionProvider, httpHeaderManagerProvider, networkingManagerProvider);
  }

  @Override
  public void injectMembers(StoreActivity instance) {
    // Fields are set in a fixed order; if a Provider throws, the fields after it stay unset.
    injectAppSession(instance, appSessionProvider.get());
    injectHttpHeaderManager(instance, httpHeaderManagerProvider.get());
    injectNetworkingManager(instance, networkingManagerProvider.get());
  }

  public static void injectAppSession(StoreActivity instance, CyraTiaAppSession appSession) {
    // Assigns the field directly, so it cannot be private.
    instance.appSession = appSession;
  }

  public static void injectHttpHeaderManager(StoreActivity instance,
      HttpHeaderManager httpHeaderManager) {
    instance.httpHeaderManager = httpHeaderManager;
  }

  public static void injectNetworkingManager(StoreActivity instance,
      NetworkingManager networkingManager) {
    instance.networkingManager = networkingManager;
  }
}
