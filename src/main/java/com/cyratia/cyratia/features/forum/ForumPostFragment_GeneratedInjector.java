/*
 * Declares the hook Hilt uses to inject dependencies into a ForumPostFragment.
 */
package com.cyratia.cyratia.features.forum;

public interface ForumPostFragment_GeneratedInjector {
  void injectForumPostFragment(ForumPostFragment forumPostFragment);
}
