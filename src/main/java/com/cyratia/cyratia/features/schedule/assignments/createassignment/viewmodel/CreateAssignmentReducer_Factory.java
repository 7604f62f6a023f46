/*
 * Supplies CreateAssignmentReducer objects to Dagger; the reducer needs no dependencies, so a
 * single factory instance is shared.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel;

import dagger.internal.Factory;

public final class CreateAssignmentReducer_Factory implements Factory<CreateAssignmentReducer> {
  @Override
  public CreateAssignmentReducer get() {
    return newInstance();
  }

  public static CreateAssignmentReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateAssignmentReducer newInstance() {
    return new CreateAssignmentReducer();
  }

  /**
   * The holder class creates the shared factory only when create first touches it, and the JVM's
   * class initialization guarantees this happens once.
   */
  private static final class InstanceHolder {
    static final CreateAssignmentReducer_Factory INSTANCE = new CreateAssignmentReducer_Factory();
  }
}
