/*
 * Declares the call an injector implements to fill in the dependencies of a
 * ConversationDetailDialogFragment.
 */
package com.cyratia.cyratia.features.messaging.ui.conversationdetail;

public interface ConversationDetailDialogFragment_GeneratedInjector {
  void injectConversationDetailDialogFragment(
      ConversationDetailDialogFragment conversationDetailDialogFragment);
}
