/*
 * Declares the hook through which a Dagger component injects a ConversationFragment.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation;

public interface ConversationFragment_GeneratedInjector {
  void injectConversationFragment(ConversationFragment conversationFragment);
}
