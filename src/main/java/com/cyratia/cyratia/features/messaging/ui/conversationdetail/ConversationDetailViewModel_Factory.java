/*
 * Builds ConversationDetailViewModel from an AppSession, a ConversationsRepository and a
 * ConversationDetailReducer. get() pulls one value from each provider and passes them to
 * newInstance, which calls the constructor; create() wraps the three providers in a new factory.
 */
package com.cyratia.cyratia.features.messaging.ui.conversationdetail;

import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationDetailViewModel_Factory implements Factory<ConversationDetailViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<ConversationDetailReducer> reducerProvider;

  /**
   * Private constructor: instances come only from create().
   */
  private ConversationDetailViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<ConversationDetailReducer> reducerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public ConversationDetailViewModel get() {
    // Providers are queried in order (session, repository, reducer) each time a view model is
    // requested.
    return newInstance(appSessionProvider.get(), conversationsRepositoryProvider.get(), reducerProvider.get());
  }

  public static ConversationDetailViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<ConversationDetailReducer> reducerProvider) {
    return new ConversationDetailViewModel_Factory(appSessionProvider, conversationsRepositoryProvider, reducerProvider);
  }

  /**
   * Static entry that skips the providers when the three collaborators are already available.
   */
  public static ConversationDetailViewModel newInstance(AppSession appSession,
      ConversationsRepository conversationsRepository, ConversationDetailReducer reducer) {
    return new ConversationDetailViewModel(appSession, conversationsRepository, reducer);
  }
}
