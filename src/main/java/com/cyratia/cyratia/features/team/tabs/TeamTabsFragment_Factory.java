/*
 * Builds TeamTabsFragment objects for Dagger by constructor injection. The factory stores five
 * providers. get() asks each of them for a value, in the constructor's parameter order, and passes
 * the results to newInstance, which creates a new fragment on every call.
 */
package com.cyratia.cyratia.features.team.tabs;

import androidx.lifecycle.ViewModelProvider;

import com.cyratia.core.data.cache.badging.BadgingCache;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.navigation.Router;
import com.vanniktech.rxpermission.RxPermission;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamTabsFragment_Factory implements Factory<TeamTabsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<BadgingCache> badgingCacheProvider;

  private final Provider<RxPermission> rxPermissionProvider;

  private final Provider<AppSession> appSessionProvider;

  public TeamTabsFragment_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Router> routerProvider, Provider<BadgingCache> badgingCacheProvider,
      Provider<RxPermission> rxPermissionProvider, Provider<AppSession> appSessionProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.badgingCacheProvider = badgingCacheProvider;
    this.rxPermissionProvider = rxPermissionProvider;
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public TeamTabsFragment get() {
    // The providers are queried here on each call rather than in the constructor, so building the
    // factory does not itself create any dependency.
    return newInstance(viewModelFactoryProvider.get(), routerProvider.get(), badgingCacheProvider.get(), rxPermissionProvider.get(), appSessionProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory wrapping the same five
   * providers without calling any of them.
   */
  public static TeamTabsFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Router> routerProvider, Provider<BadgingCache> badgingCacheProvider,
      Provider<RxPermission> rxPermissionProvider, Provider<AppSession> appSessionProvider) {
    return new TeamTabsFragment_Factory(viewModelFactoryProvider, routerProvider, badgingCacheProvider, rxPermissionProvider, appSessionProvider);
  }

  /**
   * Creates the fragment from values that are already resolved, with no providers involved; get()
   * is a thin wrapper over this.
   */
  public static TeamTabsFragment newInstance(ViewModelProvider.Factory viewModelFactory,
      Router router, BadgingCache badgingCache, RxPermission rxPermission,
      AppSession appSession) {
    return new TeamTabsFragment(viewModelFactory, router, badgingCache, rxPermission, appSession);
  }
}
