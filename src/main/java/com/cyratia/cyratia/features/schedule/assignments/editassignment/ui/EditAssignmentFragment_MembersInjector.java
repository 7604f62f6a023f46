/*
 * Fills an EditAssignmentFragment's renderer field with an EditAssignmentRenderer from a Dagger
 * provider.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditAssignmentFragment_MembersInjector implements MembersInjector<EditAssignmentFragment> {
  private final Provider<EditAssignmentRenderer> rendererProvider;

  private EditAssignmentFragment_MembersInjector(
      Provider<EditAssignmentRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public void injectMembers(EditAssignmentFragment instance) {
    // Fetches a renderer from the provider on each injection, so whether fragments share one
    // depends on the provider's scope.
    injectRenderer(instance, rendererProvider.get());
  }

  public static MembersInjector<EditAssignmentFragment> create(
      Provider<EditAssignmentRenderer> rendererProvider) {
    return new EditAssignmentFragment_MembersInjector(rendererProvider);
  }

  /**
   * Sets the field directly, so renderer must remain non-private and accessible from this package.
   */
  public static void injectRenderer(EditAssignmentFragment instance,
      EditAssignmentRenderer renderer) {
    instance.renderer = renderer;
  }
}
