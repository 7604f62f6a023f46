/*
 * Builds TeamViewModel instances for Dagger from twelve providers, one for each constructor
 * dependency. The private constructor only stores the providers, so create() is the way to obtain
 * a factory. Each get() call asks every provider for a value and passes the results to
 * newInstance(), which calls the TeamViewModel constructor. Callers that already hold the
 * dependencies can call newInstance() directly and skip the providers. The argument order in
 * get(), create() and newInstance() must stay aligned with the constructor's parameter list.
 */
package com.cyratia.cyratia.features.team.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.cyratia.android.mojito.library.data.repository.TeamRepository;
import com.cyratia.incidents.data.IncidentStatusApi;
import com.cyratia.shared.repositories.TeamsRepository;
import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;
import com.cyratia.cyratia.paywall.PaywallManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamViewModel_Factory implements Factory<TeamViewModel> {
  /**
   * The provider fields are read only inside get(), so nothing is resolved when the factory is
   * built. Whether a later get() receives a shared or a new object depends on each provider's own
   * scoping.
   */
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<AdContextProvider> adContextProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<TeamsRepository> teamsRepositoryProvider;

  /**
   * Supplies the TeamRepository type from the mojito library package, which is a different type
   * from the TeamsRepository supplied by teamsRepositoryProvider.
   */
  private final Provider<TeamRepository> teamRepositoryMojitoProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<BadgingCache> badgingCacheProvider;

  private final Provider<PaywallManager> paywallManagerProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<IncidentStatusApi> incidentStatusApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so create() is the entry point; the constructor only stores the providers and calls
   * none of them.
   */
  private TeamViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AdContextProvider> adContextProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<TeamRepository> teamRepositoryMojitoProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<BadgingCache> badgingCacheProvider,
      Provider<PaywallManager> paywallManagerProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<IncidentStatusApi> incidentStatusApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.appSessionProvider = appSessionProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.adContextProvider = adContextProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.teamsRepositoryProvider = teamsRepositoryProvider;
    this.teamRepositoryMojitoProvider = teamRepositoryMojitoProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.badgingCacheProvider = badgingCacheProvider;
    this.paywallManagerProvider = paywallManagerProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.incidentStatusApiProvider = incidentStatusApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TeamViewModel get() {
    // Every call builds a new TeamViewModel. Each call also invokes each of the twelve providers
    // exactly once, in the constructor's parameter order.
    return newInstance(appSessionProvider.get(), appPrefsProvider.get(), adContextProvider.get(), conversationsRepositoryProvider.get(), teamsRepositoryProvider.get(), teamRepositoryMojitoProvider.get(), remoteConfigProvider.get(), badgingCacheProvider.get(), paywallManagerProvider.get(), cyraTiaAnalyticsProvider.get(), incidentStatusApiProvider.get(), savedStateHandleProvider.get());
  }

  public static TeamViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AdContextProvider> adContextProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<TeamRepository> teamRepositoryMojitoProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<BadgingCache> badgingCacheProvider,
      Provider<PaywallManager> paywallManagerProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<IncidentStatusApi> incidentStatusApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Returns a new factory on each call; nothing is cached here.
    return new TeamViewModel_Factory(appSessionProvider, appPrefsProvider, adContextProvider, conversationsRepositoryProvider, teamsRepositoryProvider, teamRepositoryMojitoProvider, remoteConfigProvider, badgingCacheProvider, paywallManagerProvider, cyraTiaAnalyticsProvider, incidentStatusApiProvider, savedStateHandleProvider);
  }

  public static TeamViewModel newInstance(AppSession appSession, AppPrefs appPrefs,
      AdContextProvider adContextProvider, ConversationsRepository conversationsRepository,
      TeamsRepository teamsRepository, TeamRepository teamRepositoryMojito,
      FirebaseRemoteConfig remoteConfig, BadgingCache badgingCache,
      PaywallManager paywallManager, CyraTiaAnalytics cyraTiaAnalytics,
      IncidentStatusApi incidentStatusApi, SavedStateHandle savedStateHandle) {
    // Passes the arguments straight to the constructor in the same order, with no checks for null.
    return new TeamViewModel(appSession, appPrefs, adContextProvider, conversationsRepository, teamsRepository, teamRepositoryMojito, remoteConfig, badgingCache, paywallManager, cyraTiaAnalytics, incidentStatusApi, savedStateHandle);
  }
}
