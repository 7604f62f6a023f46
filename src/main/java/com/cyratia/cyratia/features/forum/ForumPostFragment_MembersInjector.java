/*
 * Fills a ForumPostFragment's renderer field from a ForumPostRenderer provider. create() wraps the
 * provider, and each injectMembers() call takes one renderer from it and assigns it through the
 * static injectRenderer().
 */
package com.cyratia.cyratia.features.forum;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ForumPostFragment_MembersInjector implements MembersInjector<ForumPostFragment> {
  private final Provider<ForumPostRenderer> rendererProvider;

  private ForumPostFragment_MembersInjector(Provider<ForumPostRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public void injectMembers(ForumPostFragment instance) {
    injectRenderer(instance, rendererProvider.get());
  }

  public static MembersInjector<ForumPostFragment> create(
      Provider<ForumPostRenderer> rendererProvider) {
    return new ForumPostFragment_MembersInjector(rendererProvider);
  }

  /**
   * Writes the field directly, so the fragment's renderer field must stay visible within this
   * package.
   */
  public static void injectRenderer(ForumPostFragment instance, ForumPostRenderer renderer) {
    instance.renderer = renderer;
  }
}
