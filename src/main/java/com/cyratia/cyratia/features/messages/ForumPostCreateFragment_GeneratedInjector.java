/*
 * Entry point through which the Hilt component injects a ForumPostCreateFragment.
 */
package com.cyratia.cyratia.features.messages;

public interface ForumPostCreateFragment_GeneratedInjector {
  void injectForumPostCreateFragment(ForumPostCreateFragment forumPostCreateFragment);
}
