/*
 * Dagger Factory for EditAssignmentFragment. Each get pulls a ViewModelProvider.Factory and an
 * EditAssignmentRenderer from the providers stored by create or the constructor, then builds a new
 * fragment through newInstance. This factory holds no fragment between calls, so repeated get
 * calls never return the same fragment.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAssignmentFragment_Factory implements Factory<EditAssignmentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<EditAssignmentRenderer> rendererProvider;

  public EditAssignmentFragment_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EditAssignmentRenderer> rendererProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public EditAssignmentFragment get() {
    return newInstance(viewModelFactoryProvider.get(), rendererProvider.get());
  }

  public static EditAssignmentFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EditAssignmentRenderer> rendererProvider) {
    return new EditAssignmentFragment_Factory(viewModelFactoryProvider, rendererProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static EditAssignmentFragment newInstance(
      ViewModelProvider.Factory viewModelFactory, EditAssignmentRenderer renderer) {
    return new EditAssignmentFragment(viewModelFactory, renderer);
  }
}
