/*
 * Declares the hook through which a Dagger component injects an ArchivedChatsFragment.
 */
package com.cyratia.cyratia.features.messaging.ui.archivedconversations;

public interface ArchivedChatsFragment_GeneratedInjector {
  void injectArchivedChatsFragment(ArchivedChatsFragment archivedChatsFragment);
}
