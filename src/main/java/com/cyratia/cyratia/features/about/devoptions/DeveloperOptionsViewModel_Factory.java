/*
 * Builds DeveloperOptionsViewModel from an AppSession, a NetworkingManager and a PaywallManager.
 * The factory keeps one provider for each of these. get() resolves all three in constructor order
 * and passes them to newInstance, which performs the construction. create is where the providers
 * are supplied, and newInstance can be called on its own when the values already exist.
 */
package com.cyratia.cyratia.features.about.devoptions;

import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.paywall.PaywallManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeveloperOptionsViewModel_Factory implements Factory<DeveloperOptionsViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<NetworkingManager> networkingManagerProvider;

  private final Provider<PaywallManager> paywallManagerProvider;

  private DeveloperOptionsViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<PaywallManager> paywallManagerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.networkingManagerProvider = networkingManagerProvider;
    this.paywallManagerProvider = paywallManagerProvider;
  }

  @Override
  public DeveloperOptionsViewModel get() {
    // Each call constructs a separate view model. Sharing of the session, networking or paywall
    // objects depends on how their providers are scoped.
    return newInstance(appSessionProvider.get(), networkingManagerProvider.get(), paywallManagerProvider.get());
  }

  public static DeveloperOptionsViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<PaywallManager> paywallManagerProvider) {
    return new DeveloperOptionsViewModel_Factory(appSessionProvider, networkingManagerProvider, paywallManagerProvider);
  }

  public static DeveloperOptionsViewModel newInstance(AppSession appSession,
      NetworkingManager networkingManager, PaywallManager paywallManager) {
    return new DeveloperOptionsViewModel(appSession, networkingManager, paywallManager);
  }
}
