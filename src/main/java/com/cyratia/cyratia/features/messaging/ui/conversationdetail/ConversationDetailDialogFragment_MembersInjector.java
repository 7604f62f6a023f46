/*
 * Fills the renderer field of ConversationDetailDialogFragment from a provider when the fragment
 * is injected.
 */
package com.cyratia.cyratia.features.messaging.ui.conversationdetail;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConversationDetailDialogFragment_MembersInjector implements MembersInjector<ConversationDetailDialogFragment> {
  private final Provider<ConversationDetailRenderer> rendererProvider;

  private ConversationDetailDialogFragment_MembersInjector(
      Provider<ConversationDetailRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  /**
   * Pulls a renderer from the provider on every injection; whether instances are shared depends on
   * how that provider is bound.
   */
  @Override
  public void injectMembers(ConversationDetailDialogFragment instance) {
    injectRenderer(instance, rendererProvider.get());
  }

  public static MembersInjector<ConversationDetailDialogFragment> create(
      Provider<ConversationDetailRenderer> rendererProvider) {
    return new ConversationDetailDialogFragment_MembersInjector(rendererProvider);
  }

  /**
   * Assigns the field directly, so renderer must stay non-private and visible from this package.
   */
  public static void injectRenderer(ConversationDetailDialogFragment instance,
      ConversationDetailRenderer renderer) {
    instance.renderer = renderer;
  }
}
