package com.cyratia.cyratia.core.advertising.context;

import android.content.Context;

import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.subscription.SubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds AdContextProvider instances from three injected providers, resolving each provider anew
 * on every get() call and passing the results to newInstance. The constructor is private, so
 * create is the way to obtain a factory. newInstance builds an instance directly from ready
 * values.
 */
public final class AdContextProvider_Factory implements Factory<AdContextProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSession> appSessionProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private AdContextProvider_Factory(Provider<Context> contextProvider,
      Provider<AppSession> appSessionProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.contextProvider = contextProvider;
    this.appSessionProvider = appSessionProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public AdContextProvider get() {
    // Each call yields a new AdContextProvider; the factory keeps no shared instance.
    return newInstance(contextProvider.get(), appSessionProvider.get(), subscriptionManagerProvider.get());
  }

  public static AdContextProvider_Factory create(Provider<Context> contextProvider,
      Provider<AppSession> appSessionProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new AdContextProvider_Factory(contextProvider, appSessionProvider, subscriptionManagerProvider);
  }

  public static AdContextProvider newInstance(Context context, AppSession appSession,
      SubscriptionManager subscriptionManager) {
    return new AdContextProvider(context, appSession, subscriptionManager);
  }
}
