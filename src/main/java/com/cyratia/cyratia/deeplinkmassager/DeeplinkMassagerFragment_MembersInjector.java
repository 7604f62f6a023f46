/*
 * Fills the renderer field of a DeeplinkMassagerFragment that already exists, instead of passing
 * it through a constructor. injectMembers asks the provider for a renderer on each call and writes
 * it in through injectRenderer.
 */
package com.cyratia.cyratia.deeplinkmassager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeeplinkMassagerFragment_MembersInjector implements MembersInjector<DeeplinkMassagerFragment> {
  private final Provider<DeeplinkMassagerRenderer> rendererProvider;

  public DeeplinkMassagerFragment_MembersInjector(
      Provider<DeeplinkMassagerRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  public static MembersInjector<DeeplinkMassagerFragment> create(
      Provider<DeeplinkMassagerRenderer> rendererProvider) {
    return new DeeplinkMassagerFragment_MembersInjector(rendererProvider);
  }

  @Override
  public void injectMembers(DeeplinkMassagerFragment instance) {
    injectRenderer(instance, rendererProvider.get());
  }

  public static void injectRenderer(DeeplinkMassagerFragment instance,
      DeeplinkMassagerRenderer renderer) {
    // Assigns the field directly, so renderer must be visible from this package and not private.
    instance.renderer = renderer;
  }
}
