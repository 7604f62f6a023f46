/*
 * Supplies HttpHeaderManager instances to Dagger: create() wraps a Provider of AppPrefs, and each
 * get() call reads a value from that provider and passes it to newInstance, which constructs a
 * fresh HttpHeaderManager.
 */
package com.cyratia.cyratia.network;

import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpHeaderManager_Factory implements Factory<HttpHeaderManager> {
  private final Provider<AppPrefs> appPrefsProvider;

  private HttpHeaderManager_Factory(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public HttpHeaderManager get() {
    return newInstance(appPrefsProvider.get());
  }

  public static HttpHeaderManager_Factory create(Provider<AppPrefs> appPrefsProvider) {
    return new HttpHeaderManager_Factory(appPrefsProvider);
  }

  public static HttpHeaderManager newInstance(AppPrefs appPrefs) {
    return new HttpHeaderManager(appPrefs);
  }
}
