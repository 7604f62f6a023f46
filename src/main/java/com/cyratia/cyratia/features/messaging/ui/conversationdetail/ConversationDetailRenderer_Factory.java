/*
 * Builds ConversationDetailRenderer objects from a Router and a ConversationsRepository, each
 * resolved from its own provider when get() runs. The static newInstance builds a renderer from
 * objects already at hand, bypassing the providers.
 */
package com.cyratia.cyratia.features.messaging.ui.conversationdetail;

import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;
import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationDetailRenderer_Factory implements Factory<ConversationDetailRenderer> {
  /**
   * Providers are stored rather than values, so dependencies are looked up on each get() call, not
   * when the factory is created.
   */
  private final Provider<Router> routerProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private ConversationDetailRenderer_Factory(Provider<Router> routerProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
  }

  @Override
  public ConversationDetailRenderer get() {
    // Argument order must match the renderer constructor: router first, then repository.
    return newInstance(routerProvider.get(), conversationsRepositoryProvider.get());
  }

  public static ConversationDetailRenderer_Factory create(Provider<Router> routerProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    return new ConversationDetailRenderer_Factory(routerProvider, conversationsRepositoryProvider);
  }

  public static ConversationDetailRenderer newInstance(Router router,
      ConversationsRepository conversationsRepository) {
    return new ConversationDetailRenderer(router, conversationsRepository);
  }
}
