/*
 * Fills in the activity's view-model factory field from a provider when the activity is injected.
 */
package com.cyratia.cyratia.features.locations.view;

import com.cyratia.cyratia.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationDetailActivity_MembersInjector implements MembersInjector<LocationDetailActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public LocationDetailActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LocationDetailActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LocationDetailActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LocationDetailActivity instance) {
    // Calls get() once per injection, so each activity receives what the provider returns at that
    // moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LocationDetailActivity instance,
      ViewModelFactory viewModelFactory) {
    // Assigns the field directly, so the field must be non-private and reachable from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
