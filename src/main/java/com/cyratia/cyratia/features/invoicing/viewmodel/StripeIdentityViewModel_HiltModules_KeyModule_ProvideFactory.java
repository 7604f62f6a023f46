/*
 * Supplies KeyModule's flag to Dagger as a Factory<Boolean>, delegating each get call to
 * KeyModule.provide, which returns true. The factory holds no state, so create returns one shared
 * instance from a nested holder class.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StripeIdentityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StripeIdentityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StripeIdentityViewModel_HiltModules.KeyModule.provide();
  }

  // The holder delays building INSTANCE until create first reads it; JVM class initialization
  // makes that first read thread-safe.
  private static final class InstanceHolder {
    static final StripeIdentityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StripeIdentityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
