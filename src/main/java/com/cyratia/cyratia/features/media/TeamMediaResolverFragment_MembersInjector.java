/*
 * Sets the renderer field of an existing TeamMediaResolverFragment from one Dagger provider.
 * injectMembers asks the provider for a TeamMediaResolverRenderer and hands it to the static
 * injectRenderer, which assigns the field directly.
 */
package com.cyratia.cyratia.features.media;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TeamMediaResolverFragment_MembersInjector implements MembersInjector<TeamMediaResolverFragment> {
  private final Provider<TeamMediaResolverRenderer> rendererProvider;

  private TeamMediaResolverFragment_MembersInjector(
      Provider<TeamMediaResolverRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public void injectMembers(TeamMediaResolverFragment instance) {
    // The renderer comes from a new provider call on every injection.
    injectRenderer(instance, rendererProvider.get());
  }

  public static MembersInjector<TeamMediaResolverFragment> create(
      Provider<TeamMediaResolverRenderer> rendererProvider) {
    return new TeamMediaResolverFragment_MembersInjector(rendererProvider);
  }

  public static void injectRenderer(TeamMediaResolverFragment instance,
      TeamMediaResolverRenderer renderer) {
    instance.renderer = renderer;
  }
}
