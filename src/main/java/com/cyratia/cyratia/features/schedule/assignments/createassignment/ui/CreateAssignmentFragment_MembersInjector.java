/*
 * Fills a CreateAssignmentFragment's renderer field with a CreateAssignmentRenderer taken from a
 * Dagger provider.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CreateAssignmentFragment_MembersInjector implements MembersInjector<CreateAssignmentFragment> {
  private final Provider<CreateAssignmentRenderer> rendererProvider;

  private CreateAssignmentFragment_MembersInjector(
      Provider<CreateAssignmentRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public void injectMembers(CreateAssignmentFragment instance) {
    // Asks the provider for a renderer on each injection, so whether fragments share one renderer
    // depends on how the provider is scoped.
    injectRenderer(instance, rendererProvider.get());
  }

  public static MembersInjector<CreateAssignmentFragment> create(
      Provider<CreateAssignmentRenderer> rendererProvider) {
    return new CreateAssignmentFragment_MembersInjector(rendererProvider);
  }

  /**
   * Writes the field directly, so renderer must stay non-private and visible from this package;
   * callers that already hold a renderer can use this without a provider.
   */
  public static void injectRenderer(CreateAssignmentFragment instance,
      CreateAssignmentRenderer renderer) {
    instance.renderer = renderer;
  }
}
