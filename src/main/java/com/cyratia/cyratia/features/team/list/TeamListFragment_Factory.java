/*
 * Builds TeamListFragment instances through Dagger's Factory interface. The constructor stores
 * three providers, and each get() call asks every provider for its value and passes router,
 * view-model factory and badging cache to the fragment constructor through newInstance. create is
 * a static alternative to the constructor, and newInstance lets callers that already hold the
 * dependencies skip the providers.
 */
package com.cyratia.cyratia.features.team.list;

import androidx.lifecycle.ViewModelProvider;

import com.cyratia.core.data.cache.badging.BadgingCache;
import com.cyratia.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamListFragment_Factory implements Factory<TeamListFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BadgingCache> badgingCacheProvider;

  public TeamListFragment_Factory(Provider<Router> routerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BadgingCache> badgingCacheProvider) {
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.badgingCacheProvider = badgingCacheProvider;
  }

  @Override
  public TeamListFragment get() {
    // Provider values are passed in the fragment constructor's parameter order: router, view-model
    // factory, badging cache.
    return newInstance(routerProvider.get(), viewModelFactoryProvider.get(), badgingCacheProvider.get());
  }

  public static TeamListFragment_Factory create(Provider<Router> routerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BadgingCache> badgingCacheProvider) {
    return new TeamListFragment_Factory(routerProvider, viewModelFactoryProvider, badgingCacheProvider);
  }

  public static TeamListFragment newInstance(Router router,
      ViewModelProvider.Factory viewModelFactory, BadgingCache badgingCache) {
    return new TeamListFragment(router, viewModelFactory, badgingCache);
  }
}
