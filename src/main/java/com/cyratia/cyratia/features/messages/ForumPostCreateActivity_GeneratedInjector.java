/*
 * Entry point through which the Hilt component injects a ForumPostCreateActivity.
 */
package com.cyratia.cyratia.features.messages;

public interface ForumPostCreateActivity_GeneratedInjector {
  void injectForumPostCreateActivity(ForumPostCreateActivity forumPostCreateActivity);
}
