package com.cyratia.cyratia.analytics;

import android.content.Context;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new CyraTiaAnalytics. The session and context providers are resolved then,
 * not when the factory is built.
 */
public final class CyraTiaAnalytics_Factory implements Factory<CyraTiaAnalytics> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<Context> contextProvider;

  public CyraTiaAnalytics_Factory(Provider<AppSession> appSessionProvider,
      Provider<Context> contextProvider) {
    this.appSessionProvider = appSessionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CyraTiaAnalytics get() {
    // Argument order must match the CyraTiaAnalytics constructor: session first, then context.
    return newInstance(appSessionProvider.get(), contextProvider.get());
  }

  public static CyraTiaAnalytics_Factory create(Provider<AppSession> appSessionProvider,
      Provider<Context> contextProvider) {
    return new CyraTiaAnalytics_Factory(appSessionProvider, contextProvider);
  }

  public static CyraTiaAnalytics newInstance(AppSession appSession, Context context) {
    return new CyraTiaAnalytics(appSession, context);
  }
}
