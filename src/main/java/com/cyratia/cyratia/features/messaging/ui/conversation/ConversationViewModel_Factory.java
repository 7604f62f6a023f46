/*
 * Supplies ConversationViewModel instances to Dagger from six providers: SavedStateHandle, ad
 * context, session, repository, analytics and connectivity diagnostics. create wraps the providers
 * in a factory, and get reads them in constructor order and forwards the results to newInstance,
 * which calls the view model's constructor.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation;

import androidx.lifecycle.SavedStateHandle;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.messaging.ChatConnectivityDiagnostics;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  /**
   * The SavedStateHandle comes through a provider like the other dependencies, so each get call
   * receives whatever handle that provider currently returns.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Holds a provider whose get returns the AdContextProvider passed to the view model.
   */
  private final Provider<AdContextProvider> adContextProvider;

  private final Provider<AppSession> appSessionProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  /**
   * Supplies the ChatConnectivityDiagnostics passed last to the view model.
   */
  private final Provider<ChatConnectivityDiagnostics> diagnosticsProvider;

  private ConversationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AdContextProvider> adContextProvider, Provider<AppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<ChatConnectivityDiagnostics> diagnosticsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.adContextProvider = adContextProvider;
    this.appSessionProvider = appSessionProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.diagnosticsProvider = diagnosticsProvider;
  }

  @Override
  public ConversationViewModel get() {
    // Each call reads all six providers, left to right in constructor order, and builds a new view
    // model; if any provider throws, no view model is created.
    return newInstance(savedStateHandleProvider.get(), adContextProvider.get(), appSessionProvider.get(), conversationsRepositoryProvider.get(), cyraTiaAnalyticsProvider.get(), diagnosticsProvider.get());
  }

  public static ConversationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AdContextProvider> adContextProvider, Provider<AppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<ChatConnectivityDiagnostics> diagnosticsProvider) {
    return new ConversationViewModel_Factory(savedStateHandleProvider, adContextProvider, appSessionProvider, conversationsRepositoryProvider, cyraTiaAnalyticsProvider, diagnosticsProvider);
  }

  /**
   * Lets callers construct the view model from ready instances, skipping the providers; the
   * parameter order matches the constructor.
   */
  public static ConversationViewModel newInstance(SavedStateHandle savedStateHandle,
      AdContextProvider adContextProvider, AppSession appSession,
      ConversationsRepository conversationsRepository, CyraTiaAnalytics cyraTiaAnalytics,
      ChatConnectivityDiagnostics diagnostics) {
    return new ConversationViewModel(savedStateHandle, adContextProvider, appSession, conversationsRepository, cyraTiaAnalytics, diagnostics);
  }
}
