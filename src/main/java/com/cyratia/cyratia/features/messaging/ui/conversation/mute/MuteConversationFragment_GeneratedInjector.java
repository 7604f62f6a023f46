/*
 * Declares the single call an injector implements to populate a MuteConversationFragment.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.mute;

public interface MuteConversationFragment_GeneratedInjector {
  void injectMuteConversationFragment(MuteConversationFragment muteConversationFragment);
}
