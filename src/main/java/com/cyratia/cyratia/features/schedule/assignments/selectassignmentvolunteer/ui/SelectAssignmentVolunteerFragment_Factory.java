/*
 * Dagger Factory for SelectAssignmentVolunteerFragment. The constructor, or create, keeps
 * providers for a ViewModelProvider.Factory and a SelectAssignmentVolunteerRenderer. Nothing is
 * resolved until get, which fetches both and passes them in constructor order to newInstance. That
 * call creates a fresh fragment every time.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAssignmentVolunteerFragment_Factory implements Factory<SelectAssignmentVolunteerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SelectAssignmentVolunteerRenderer> rendererProvider;

  public SelectAssignmentVolunteerFragment_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectAssignmentVolunteerRenderer> rendererProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public SelectAssignmentVolunteerFragment get() {
    return newInstance(viewModelFactoryProvider.get(), rendererProvider.get());
  }

  public static SelectAssignmentVolunteerFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectAssignmentVolunteerRenderer> rendererProvider) {
    return new SelectAssignmentVolunteerFragment_Factory(viewModelFactoryProvider, rendererProvider);
  }

  /**
   * Static constructor wrapper for callers that already hold a view-model factory and a renderer.
   */
  public static SelectAssignmentVolunteerFragment newInstance(
      ViewModelProvider.Factory viewModelFactory, SelectAssignmentVolunteerRenderer renderer) {
    return new SelectAssignmentVolunteerFragment(viewModelFactory, renderer);
  }
}
