package com.cyratia.cyratia.base.session;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps whichever AppSession binding is supplied in a CyraTiaAppSession. The wrapped session is
 * fetched from the provider on each get().
 */
public final class CyraTiaAppSession_Factory implements Factory<CyraTiaAppSession> {
  private final Provider<AppSession> appSessionImplProvider;

  public CyraTiaAppSession_Factory(Provider<AppSession> appSessionImplProvider) {
    this.appSessionImplProvider = appSessionImplProvider;
  }

  @Override
  public CyraTiaAppSession get() {
    return newInstance(appSessionImplProvider.get());
  }

  public static CyraTiaAppSession_Factory create(Provider<AppSession> appSessionImplProvider) {
    return new CyraTiaAppSession_Factory(appSessionImplProvider);
  }

  public static CyraTiaAppSession newInstance(AppSession appSessionImpl) {
    return new CyraTiaAppSession(appSessionImpl);
  }
}
