/*
 * Builds RecipientsRenderer objects from a Router: create() captures the router provider, and each
 * get() fetches a router from it and passes it to newInstance. Callers that already hold a router
 * can call newInstance directly, which calls the constructor.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecipientsRenderer_Factory implements Factory<RecipientsRenderer> {
  private final Provider<Router> routerProvider;

  private RecipientsRenderer_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public RecipientsRenderer get() {
    return newInstance(routerProvider.get());
  }

  public static RecipientsRenderer_Factory create(Provider<Router> routerProvider) {
    return new RecipientsRenderer_Factory(routerProvider);
  }

  public static RecipientsRenderer newInstance(Router router) {
    return new RecipientsRenderer(router);
  }
}
