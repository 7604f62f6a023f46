/*
 * Builds ArchivedChatsFragment instances for Dagger: get pulls a Router from the stored provider
 * and passes it to newInstance, which calls the fragment's constructor.
 */
package com.cyratia.cyratia.features.messaging.ui.archivedconversations;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArchivedChatsFragment_Factory implements Factory<ArchivedChatsFragment> {
  private final Provider<Router> routerProvider;

  private ArchivedChatsFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public ArchivedChatsFragment get() {
    // A Router is requested on every get call, so whether fragments share one depends on how that
    // provider is scoped.
    return newInstance(routerProvider.get());
  }

  public static ArchivedChatsFragment_Factory create(Provider<Router> routerProvider) {
    return new ArchivedChatsFragment_Factory(routerProvider);
  }

  public static ArchivedChatsFragment newInstance(Router router) {
    return new ArchivedChatsFragment(router);
  }
}
