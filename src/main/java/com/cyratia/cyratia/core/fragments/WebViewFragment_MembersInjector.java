/*
 * Dagger members injector that gives a WebViewFragment its HttpHeaderManager. create wraps a
 * provider, and injectMembers asks that provider for an instance on each call. The static
 * injectHttpHeaderManager then writes that instance into the fragment's package-visible field.
 */
package com.cyratia.cyratia.core.fragments;

import com.cyratia.cyratia.network.HttpHeaderManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<HttpHeaderManager> httpHeaderManagerProvider;

  private WebViewFragment_MembersInjector(Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    this.httpHeaderManagerProvider = httpHeaderManagerProvider;
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // get() is called on every injection, so whether fragments share one manager depends on the
    // provider's scope.
    injectHttpHeaderManager(instance, httpHeaderManagerProvider.get());
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    return new WebViewFragment_MembersInjector(httpHeaderManagerProvider);
  }

  public static void injectHttpHeaderManager(WebViewFragment instance,
      HttpHeaderManager httpHeaderManager) {
    instance.httpHeaderManager = httpHeaderManager;
  }
}
