/*
 * Dagger Factory for ScheduleResultsEditDialogFragment, built from the app's own ViewModelFactory
 * type and a Router. create stores both providers. Each get resolves them, view-model factory
 * first, then router, and passes them to newInstance, so a new dialog fragment is made per call.
 */
package com.cyratia.cyratia.features.schedule.results;

import com.cyratia.navigation.Router;
import com.cyratia.cyratia.base.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleResultsEditDialogFragment_Factory implements Factory<ScheduleResultsEditDialogFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Router> routerProvider;

  public ScheduleResultsEditDialogFragment_Factory(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Router> routerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ScheduleResultsEditDialogFragment get() {
    return newInstance(viewModelFactoryProvider.get(), routerProvider.get());
  }

  public static ScheduleResultsEditDialogFragment_Factory create(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Router> routerProvider) {
    return new ScheduleResultsEditDialogFragment_Factory(viewModelFactoryProvider, routerProvider);
  }

  /**
   * Lets callers holding a ViewModelFactory and Router build the dialog without providers.
   */
  public static ScheduleResultsEditDialogFragment newInstance(ViewModelFactory viewModelFactory,
      Router routerProvider) {
    return new ScheduleResultsEditDialogFragment(viewModelFactory, routerProvider);
  }
}
