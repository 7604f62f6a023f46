/*
 * Builds RecipientsViewModel from three dependencies. create() stores one provider each for the
 * session, the conversations repository and the reducer. Each get() draws one value from every
 * provider and passes them to newInstance, which calls the constructor. newInstance can also be
 * called directly when all three values are already in hand.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients;

import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecipientsViewModel_Factory implements Factory<RecipientsViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<RecipientsReducer> reducerProvider;

  private RecipientsViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<RecipientsReducer> reducerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public RecipientsViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked session, then repository,
    // then reducer. Nothing is cached here, so two get() calls fetch each dependency twice.
    return newInstance(appSessionProvider.get(), conversationsRepositoryProvider.get(), reducerProvider.get());
  }

  public static RecipientsViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<RecipientsReducer> reducerProvider) {
    return new RecipientsViewModel_Factory(appSessionProvider, conversationsRepositoryProvider, reducerProvider);
  }

  public static RecipientsViewModel newInstance(AppSession appSession,
      ConversationsRepository conversationsRepository, RecipientsReducer reducer) {
    return new RecipientsViewModel(appSession, conversationsRepository, reducer);
  }
}
