/*
 * Builds SelectAssignmentVolunteerRenderer objects, each given a Router from the provider stored
 * at creation. get resolves the router again on every call and passes it to newInstance.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectAssignmentVolunteerRenderer_Factory implements Factory<SelectAssignmentVolunteerRenderer> {
  private final Provider<Router> routerProvider;

  private SelectAssignmentVolunteerRenderer_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public SelectAssignmentVolunteerRenderer get() {
    // newInstance can also be called directly when a Router is already at hand, skipping the
    // provider.
    return newInstance(routerProvider.get());
  }

  public static SelectAssignmentVolunteerRenderer_Factory create(Provider<Router> routerProvider) {
    return new SelectAssignmentVolunteerRenderer_Factory(routerProvider);
  }

  public static SelectAssignmentVolunteerRenderer newInstance(Router router) {
    return new SelectAssignmentVolunteerRenderer(router);
  }
}
