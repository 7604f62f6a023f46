/*
 * Creates the fragment first and then sets its renderer through the members injector, so get
 * returns a RoleResolverFragment only after the renderer is set. The static newInstance returns a
 * bare fragment with no renderer.
 */
package com.cyratia.cyratia.base.roles;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RoleResolverFragment through its no-argument constructor and injects a fresh renderer on
 * every get.
 */
public final class RoleResolverFragment_Factory implements Factory<RoleResolverFragment> {
  private final Provider<RoleResolverRenderer> rendererProvider;

  public RoleResolverFragment_Factory(Provider<RoleResolverRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public RoleResolverFragment get() {
    RoleResolverFragment instance = newInstance();
    // The renderer is set after construction because the fragment's constructor takes no
    // arguments. It is requested from rendererProvider on every get call.
    RoleResolverFragment_MembersInjector.injectRenderer(instance, rendererProvider.get());
    return instance;
  }

  public static RoleResolverFragment_Factory create(
      Provider<RoleResolverRenderer> rendererProvider) {
    return new RoleResolverFragment_Factory(rendererProvider);
  }

  public static RoleResolverFragment newInstance() {
    return new RoleResolverFragment();
  }
}
