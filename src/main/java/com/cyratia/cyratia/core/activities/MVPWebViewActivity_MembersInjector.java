/*
 * Fills MVPWebViewActivity's httpHeaderManager field. injectMembers gets a value from the provider
 * on each call and hands it to the static setter, which writes the field directly. The field is
 * package-private, so this injector must live in the same package.
 */
package com.cyratia.cyratia.core.activities;

import com.cyratia.cyratia.network.HttpHeaderManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MVPWebViewActivity_MembersInjector implements MembersInjector<MVPWebViewActivity> {
  private final Provider<HttpHeaderManager> httpHeaderManagerProvider;

  private MVPWebViewActivity_MembersInjector(
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    this.httpHeaderManagerProvider = httpHeaderManagerProvider;
  }

  @Override
  public void injectMembers(MVPWebViewActivity instance) {
    injectHttpHeaderManager(instance, httpHeaderManagerProvider.get());
  }

  public static MembersInjector<MVPWebViewActivity> create(
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    return new MVPWebViewActivity_MembersInjector(httpHeaderManagerProvider);
  }

  /**
   * The static setter lets the field be set from an already-resolved value without a provider. It
   * does no null check.
   */
  @InjectedFieldSignature("com.cyratia.cyratia.core.activities.MVPWebViewActivity.httpHeaderManager")
  public static void injectHttpHeaderManager(MVPWebViewActivity instance,
      HttpHeaderManager httpHeaderManager) {
    instance.httpHeaderManager = httpHeaderManager;
  }
}
