/*
 * Dagger factory that builds QuickAssignmentsFragment through its no-argument constructor:
 * create() returns one shared factory, and each get() returns a new fragment.
 */
package com.cyratia.cyratia.features.schedule.quickassignments;

import dagger.internal.Factory;

public final class QuickAssignmentsFragment_Factory implements Factory<QuickAssignmentsFragment> {
  @Override
  public QuickAssignmentsFragment get() {
    return newInstance();
  }

  public static QuickAssignmentsFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuickAssignmentsFragment newInstance() {
    return new QuickAssignmentsFragment();
  }

  /**
   * The JVM initializes INSTANCE once, on first access, so create() needs no locking.
   */
  private static final class InstanceHolder {
    static final QuickAssignmentsFragment_Factory INSTANCE = new QuickAssignmentsFragment_Factory();
  }
}
