/*
 * Produces DeeplinkMassagerViewModel objects from three providers: the app session, the
 * conversations repository and the reducer. Nothing is resolved when the factory is created. get()
 * asks each provider in turn and passes the three results to newInstance, which calls the view
 * model's constructor.
 */
package com.cyratia.cyratia.deeplinkmassager;

import com.cyratia.cyratia.base.session.CyraTiaAppSession;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkMassagerViewModel_Factory implements Factory<DeeplinkMassagerViewModel> {
  private final Provider<CyraTiaAppSession> appSessionProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<DeeplinkMassagerReducer> reducerProvider;

  public DeeplinkMassagerViewModel_Factory(Provider<CyraTiaAppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<DeeplinkMassagerReducer> reducerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public DeeplinkMassagerViewModel get() {
    // Providers are called in argument order, which must match the constructor: session,
    // repository, then reducer. If one provider throws, construction stops before the later
    // providers are asked.
    return newInstance(appSessionProvider.get(), conversationsRepositoryProvider.get(), reducerProvider.get());
  }

  public static DeeplinkMassagerViewModel_Factory create(
      Provider<CyraTiaAppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<DeeplinkMassagerReducer> reducerProvider) {
    return new DeeplinkMassagerViewModel_Factory(appSessionProvider, conversationsRepositoryProvider, reducerProvider);
  }

  public static DeeplinkMassagerViewModel newInstance(CyraTiaAppSession appSession,
      ConversationsRepository conversationsRepository, DeeplinkMassagerReducer reducer) {
    // Static path that tests or other factories can call with ready objects.
    return new DeeplinkMassagerViewModel(appSession, conversationsRepository, reducer);
  }
}
