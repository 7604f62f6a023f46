/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so get always returns true.
 */
package com.cyratia.cyratia.features.invoices.view;

import dagger.internal.Factory;

public final class DueInvoicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance. Because the instance sits in a holder class, it is built the
   * first time this method is called.
   */
  public static DueInvoicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DueInvoicesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom relies on JVM class initialization to build INSTANCE exactly once, with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final DueInvoicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DueInvoicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
