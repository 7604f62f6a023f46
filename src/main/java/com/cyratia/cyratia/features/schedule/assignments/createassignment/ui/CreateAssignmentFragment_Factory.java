/*
 * Dagger Factory for CreateAssignmentFragment. create stores providers for a
 * ViewModelProvider.Factory and a CreateAssignmentRenderer. Each get resolves both and hands them
 * to newInstance, which calls the fragment constructor. No fragment is cached, so every get yields
 * a new one; whether the dependencies are shared depends on the providers.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAssignmentFragment_Factory implements Factory<CreateAssignmentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CreateAssignmentRenderer> rendererProvider;

  public CreateAssignmentFragment_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CreateAssignmentRenderer> rendererProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public CreateAssignmentFragment get() {
    return newInstance(viewModelFactoryProvider.get(), rendererProvider.get());
  }

  public static CreateAssignmentFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CreateAssignmentRenderer> rendererProvider) {
    return new CreateAssignmentFragment_Factory(viewModelFactoryProvider, rendererProvider);
  }

  /**
   * Builds the fragment straight from ready dependencies, bypassing the providers.
   */
  public static CreateAssignmentFragment newInstance(
      ViewModelProvider.Factory viewModelFactory, CreateAssignmentRenderer renderer) {
    return new CreateAssignmentFragment(viewModelFactory, renderer);
  }
}
