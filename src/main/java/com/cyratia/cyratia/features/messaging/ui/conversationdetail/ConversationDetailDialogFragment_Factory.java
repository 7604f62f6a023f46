/*
 * Builds ConversationDetailDialogFragment objects for Dagger from three injected providers:
 * renderer, conversations repository and view-model factory. get() resolves all three and hands
 * them to newInstance, which passes them on to the constructor. create wraps the providers in a
 * new factory, and newInstance builds directly from dependencies that are already resolved. The
 * arguments keep the same order (renderer, repository, factory) in the constructor, create,
 * newInstance and the fragment.
 */
package com.cyratia.cyratia.features.messaging.ui.conversationdetail;

import androidx.lifecycle.ViewModelProvider;

import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationDetailDialogFragment_Factory implements Factory<ConversationDetailDialogFragment> {
  private final Provider<ConversationDetailRenderer> rendererProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ConversationDetailDialogFragment_Factory(
      Provider<ConversationDetailRenderer> rendererProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.rendererProvider = rendererProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ConversationDetailDialogFragment get() {
    // Resolves each provider once per call in this order and builds a new fragment every time. The
    // argument types all differ, so putting them in the wrong order fails to compile.
    return newInstance(rendererProvider.get(), conversationsRepositoryProvider.get(), factoryProvider.get());
  }

  public static ConversationDetailDialogFragment_Factory create(
      Provider<ConversationDetailRenderer> rendererProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ConversationDetailDialogFragment_Factory(rendererProvider, conversationsRepositoryProvider, factoryProvider);
  }

  public static ConversationDetailDialogFragment newInstance(
      ConversationDetailRenderer renderer,
      ConversationsRepository conversationsRepository,
      ViewModelProvider.Factory factory) {
    return new ConversationDetailDialogFragment(renderer, conversationsRepository, factory);
  }
}
