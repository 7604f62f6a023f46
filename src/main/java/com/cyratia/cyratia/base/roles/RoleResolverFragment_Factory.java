package com.cyratia.cyratia.base.roles;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RoleResolverFragment through its constructor, taking a fresh value from each provider on
 * every get.
 */
public final class RoleResolverFragment_Factory implements Factory<RoleResolverFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<RoleResolverRenderer> rendererProvider;

  public RoleResolverFragment_Factory(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<RoleResolverRenderer> rendererProvider) {
    this.factoryProvider = factoryProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public RoleResolverFragment get() {
    return newInstance(factoryProvider.get(), rendererProvider.get());
  }

  public static RoleResolverFragment_Factory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<RoleResolverRenderer> rendererProvider) {
    return new RoleResolverFragment_Factory(factoryProvider, rendererProvider);
  }

  /**
   * Argument order matters: factory first, renderer second, as the RoleResolverFragment
   * constructor takes them. Neither argument is null-checked here.
   */
  public static RoleResolverFragment newInstance(ViewModelProvider.Factory factory,
      RoleResolverRenderer renderer) {
    return new RoleResolverFragment(factory, renderer);
  }
}
