/*
 * Builds UserSessionProviderImpl from an app session and stored preferences. On each get, the
 * preferences are fetched right away. The session is instead wrapped in a lazy handle, so the
 * AppSession provider is not invoked until the implementation first reads it.
 */
package com.cyratia.cyratia.mojito;

import com.cyratia.cyratia.api.sharedprefs.CyraTiaPrefs;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSessionProviderImpl_Factory implements Factory<UserSessionProviderImpl> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<CyraTiaPrefs> cyraTiaPrefsProvider;

  private UserSessionProviderImpl_Factory(Provider<AppSession> appSessionProvider,
      Provider<CyraTiaPrefs> cyraTiaPrefsProvider) {
    this.appSessionProvider = appSessionProvider;
    this.cyraTiaPrefsProvider = cyraTiaPrefsProvider;
  }

  @Override
  public UserSessionProviderImpl get() {
    // A new lazy handle is made for each get. DoubleCheck.lazy caches the first value it fetches,
    // so later reads through that handle return the same AppSession.
    return newInstance(DoubleCheck.lazy(appSessionProvider), cyraTiaPrefsProvider.get());
  }

  public static UserSessionProviderImpl_Factory create(Provider<AppSession> appSessionProvider,
      Provider<CyraTiaPrefs> cyraTiaPrefsProvider) {
    return new UserSessionProviderImpl_Factory(appSessionProvider, cyraTiaPrefsProvider);
  }

  public static UserSessionProviderImpl newInstance(Lazy<AppSession> appSession,
      CyraTiaPrefs cyraTiaPrefs) {
    return new UserSessionProviderImpl(appSession, cyraTiaPrefs);
  }
}
