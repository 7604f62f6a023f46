/*
 * Builds MessageOptionsBottomSheetViewModel objects for Dagger. create wraps a provider of the
 * repository, and each get call pulls a repository from that provider and passes it to
 * newInstance, which runs the constructor.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages;

import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageOptionsBottomSheetViewModel_Factory implements Factory<MessageOptionsBottomSheetViewModel> {
  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private MessageOptionsBottomSheetViewModel_Factory(
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
  }

  @Override
  public MessageOptionsBottomSheetViewModel get() {
    // The provider is asked again on every get call, so whether separate view models share one
    // repository depends on how that provider is scoped.
    return newInstance(conversationsRepositoryProvider.get());
  }

  public static MessageOptionsBottomSheetViewModel_Factory create(
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    return new MessageOptionsBottomSheetViewModel_Factory(conversationsRepositoryProvider);
  }

  public static MessageOptionsBottomSheetViewModel newInstance(
      ConversationsRepository conversationsRepository) {
    return new MessageOptionsBottomSheetViewModel(conversationsRepository);
  }
}
