/*
 * Builds WebLinkHostDestinationResolver for Dagger. get reads one DLDeepLinkResolver from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.cyratia.cyratia.base.navigation.weblinks;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebLinkHostDestinationResolver_Factory implements Factory<WebLinkHostDestinationResolver> {
  private final Provider<DLDeepLinkResolver> dlDeepLinkResolverProvider;

  private WebLinkHostDestinationResolver_Factory(
      Provider<DLDeepLinkResolver> dlDeepLinkResolverProvider) {
    this.dlDeepLinkResolverProvider = dlDeepLinkResolverProvider;
  }

  /**
   * The DLDeepLinkResolver is fetched when get is called, not when this factory is created, so the
   * provider is not read until an instance is actually needed.
   */
  @Override
  public WebLinkHostDestinationResolver get() {
    return newInstance(dlDeepLinkResolverProvider.get());
  }

  public static WebLinkHostDestinationResolver_Factory create(
      Provider<DLDeepLinkResolver> dlDeepLinkResolverProvider) {
    return new WebLinkHostDestinationResolver_Factory(dlDeepLinkResolverProvider);
  }

  public static WebLinkHostDestinationResolver newInstance(
      DLDeepLinkResolver dlDeepLinkResolver) {
    return new WebLinkHostDestinationResolver(dlDeepLinkResolver);
  }
}
