/*
 * Creates DeepLinkPaywallViewModel for Dagger from five providers: AppSession, AdContextProvider,
 * TeamRepository, a SavedStateHandle and PaywallManager. create() captures the providers, and
 * get() resolves each at call time and passes the values to newInstance, which invokes the view
 * model constructor. Nothing is cached, so each get() call builds a separate view model from
 * whatever the providers return at that moment.
 */
package com.cyratia.cyratia.paywall.deeplink;

import androidx.lifecycle.SavedStateHandle;

import com.cyratia.android.mojito.library.data.repository.TeamRepository;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.paywall.PaywallManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkPaywallViewModel_Factory implements Factory<DeepLinkPaywallViewModel> {
  private final Provider<AppSession> appSessionProvider;

  // Despite its name, this field is a Provider wrapping an AdContextProvider; get() calls its
  // get() to obtain the AdContextProvider itself.
  private final Provider<AdContextProvider> adContextProvider;

  private final Provider<TeamRepository> teamRepositoryMojitoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PaywallManager> paywallManagerProvider;

  private DeepLinkPaywallViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider,
      Provider<TeamRepository> teamRepositoryMojitoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PaywallManager> paywallManagerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.adContextProvider = adContextProvider;
    this.teamRepositoryMojitoProvider = teamRepositoryMojitoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.paywallManagerProvider = paywallManagerProvider;
  }

  @Override
  public DeepLinkPaywallViewModel get() {
    // The five values are passed positionally in the constructor's order; because all five types
    // differ, a mismatched order would fail to compile rather than mix values up.
    return newInstance(appSessionProvider.get(), adContextProvider.get(), teamRepositoryMojitoProvider.get(), savedStateHandleProvider.get(), paywallManagerProvider.get());
  }

  public static DeepLinkPaywallViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider,
      Provider<TeamRepository> teamRepositoryMojitoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PaywallManager> paywallManagerProvider) {
    return new DeepLinkPaywallViewModel_Factory(appSessionProvider, adContextProvider, teamRepositoryMojitoProvider, savedStateHandleProvider, paywallManagerProvider);
  }

  public static DeepLinkPaywallViewModel newInstance(AppSession appSession,
      AdContextProvider adContextProvider, TeamRepository teamRepositoryMojito,
      SavedStateHandle savedStateHandle, PaywallManager paywallManager) {
    return new DeepLinkPaywallViewModel(appSession, adContextProvider, teamRepositoryMojito, savedStateHandle, paywallManager);
  }
}
