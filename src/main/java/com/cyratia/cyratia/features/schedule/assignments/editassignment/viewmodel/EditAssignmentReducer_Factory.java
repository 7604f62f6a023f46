/*
 * Supplies EditAssignmentReducer objects to Dagger through one shared factory; each get call goes
 * through newInstance and builds a new reducer.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.viewmodel;

import dagger.internal.Factory;

public final class EditAssignmentReducer_Factory implements Factory<EditAssignmentReducer> {
  @Override
  public EditAssignmentReducer get() {
    return newInstance();
  }

  public static EditAssignmentReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditAssignmentReducer newInstance() {
    return new EditAssignmentReducer();
  }

  /**
   * The holder class defers creating the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final EditAssignmentReducer_Factory INSTANCE = new EditAssignmentReducer_Factory();
  }
}
