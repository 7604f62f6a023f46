/*
 * Fills RoleResolverFragment's injected field. injectMembers reads a RoleResolverRenderer from the
 * provider and passes it to injectRenderer, which assigns it to the fragment's renderer field.
 */
package com.cyratia.cyratia.base.roles;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RoleResolverFragment_MembersInjector implements MembersInjector<RoleResolverFragment> {
  private final Provider<RoleResolverRenderer> rendererProvider;

  private RoleResolverFragment_MembersInjector(Provider<RoleResolverRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public void injectMembers(RoleResolverFragment instance) {
    injectRenderer(instance, rendererProvider.get());
  }

  public static MembersInjector<RoleResolverFragment> create(
      Provider<RoleResolverRenderer> rendererProvider) {
    return new RoleResolverFragment_MembersInjector(rendererProvider);
  }

  /**
   * Writes the field directly rather than through a setter, so renderer must stay non-private and
   * visible to this package.
   */
  public static void injectRenderer(RoleResolverFragment instance,
      RoleResolverRenderer renderer) {
    instance.renderer = renderer;
  }
}
