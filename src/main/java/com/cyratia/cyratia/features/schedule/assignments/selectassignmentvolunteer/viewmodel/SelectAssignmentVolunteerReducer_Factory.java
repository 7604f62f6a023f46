/*
 * Supplies SelectAssignmentVolunteerReducer objects to Dagger through one shared factory; each get
 * call goes through newInstance and returns a new reducer.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewmodel;

import dagger.internal.Factory;

public final class SelectAssignmentVolunteerReducer_Factory implements Factory<SelectAssignmentVolunteerReducer> {
  @Override
  public SelectAssignmentVolunteerReducer get() {
    return newInstance();
  }

  public static SelectAssignmentVolunteerReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectAssignmentVolunteerReducer newInstance() {
    return new SelectAssignmentVolunteerReducer();
  }

  /**
   * The holder class defers building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final SelectAssignmentVolunteerReducer_Factory INSTANCE = new SelectAssignmentVolunteerReducer_Factory();
  }
}
