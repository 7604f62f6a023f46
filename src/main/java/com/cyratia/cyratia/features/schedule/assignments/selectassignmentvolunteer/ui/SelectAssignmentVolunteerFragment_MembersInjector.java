/*
 * Fills the renderer field of a SelectAssignmentVolunteerFragment. injectMembers takes a renderer
 * from the provider stored at creation and hands it to injectRenderer, which assigns it directly.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectAssignmentVolunteerFragment_MembersInjector implements MembersInjector<SelectAssignmentVolunteerFragment> {
  private final Provider<SelectAssignmentVolunteerRenderer> rendererProvider;

  private SelectAssignmentVolunteerFragment_MembersInjector(
      Provider<SelectAssignmentVolunteerRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public void injectMembers(SelectAssignmentVolunteerFragment instance) {
    // A renderer is requested on each injection, so two fragments get separate renderers unless
    // the provider is scoped.
    injectRenderer(instance, rendererProvider.get());
  }

  public static MembersInjector<SelectAssignmentVolunteerFragment> create(
      Provider<SelectAssignmentVolunteerRenderer> rendererProvider) {
    return new SelectAssignmentVolunteerFragment_MembersInjector(rendererProvider);
  }

  public static void injectRenderer(SelectAssignmentVolunteerFragment instance,
      SelectAssignmentVolunteerRenderer renderer) {
    // The field is written directly, so renderer must stay non-private and visible within this
    // package.
    instance.renderer = renderer;
  }
}
