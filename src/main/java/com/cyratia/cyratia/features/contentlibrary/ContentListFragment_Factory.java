/*
 * Creates ContentListFragment with a Router passed to its constructor. get() takes the Router from
 * the provider and passes it to newInstance.
 */
package com.cyratia.cyratia.features.contentlibrary;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContentListFragment_Factory implements Factory<ContentListFragment> {
  private final Provider<Router> routerProvider;

  private ContentListFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public ContentListFragment get() {
    return newInstance(routerProvider.get());
  }

  public static ContentListFragment_Factory create(Provider<Router> routerProvider) {
    return new ContentListFragment_Factory(routerProvider);
  }

  /**
   * Builds the fragment directly from an existing Router, without using the provider.
   */
  public static ContentListFragment newInstance(Router router) {
    return new ContentListFragment(router);
  }
}
