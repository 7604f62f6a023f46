/*
 * Supplies RosterImportReducer objects, which need no dependencies. create always returns the same
 * factory instance.
 */
package com.cyratia.cyratia.features.roster.imports;

import dagger.internal.Factory;

public final class RosterImportReducer_Factory implements Factory<RosterImportReducer> {
  @Override
  public RosterImportReducer get() {
    // Each call constructs a new reducer, so only the factory is shared and the reducers are not.
    return newInstance();
  }

  public static RosterImportReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RosterImportReducer newInstance() {
    return new RosterImportReducer();
  }

  private static final class InstanceHolder {
    static final RosterImportReducer_Factory INSTANCE = new RosterImportReducer_Factory();
  }
}
