/*
 * Creates ContentItemFragment with a Router and a PaywallManager passed through its constructor.
 * get() resolves both providers in that order and passes them to newInstance.
 */
package com.cyratia.cyratia.features.contentlibrary;

import com.cyratia.cyratia.navigation.Router;
import com.cyratia.cyratia.paywall.PaywallManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContentItemFragment_Factory implements Factory<ContentItemFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<PaywallManager> paywallManagerProvider;

  /**
   * Private, so instances come only from create, the single place where providers are supplied.
   */
  private ContentItemFragment_Factory(Provider<Router> routerProvider,
      Provider<PaywallManager> paywallManagerProvider) {
    this.routerProvider = routerProvider;
    this.paywallManagerProvider = paywallManagerProvider;
  }

  @Override
  public ContentItemFragment get() {
    return newInstance(routerProvider.get(), paywallManagerProvider.get());
  }

  public static ContentItemFragment_Factory create(Provider<Router> routerProvider,
      Provider<PaywallManager> paywallManagerProvider) {
    return new ContentItemFragment_Factory(routerProvider, paywallManagerProvider);
  }

  /**
   * Builds the fragment directly from values that already exist, without going through any
   * provider.
   */
  public static ContentItemFragment newInstance(Router router, PaywallManager paywallManager) {
    return new ContentItemFragment(router, paywallManager);
  }
}
