/*
 * Supplies KeyModule's flag to Dagger as a Factory<Boolean>, delegating every get call to
 * KeyModule.provide, which returns true. The factory holds no state, so create hands out one
 * shared instance kept in a nested holder class.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StripeFinancialReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StripeFinancialReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StripeFinancialReviewViewModel_HiltModules.KeyModule.provide();
  }

  // The holder delays building INSTANCE until create first reads it, and JVM class initialization
  // makes that first read thread-safe.
  private static final class InstanceHolder {
    static final StripeFinancialReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StripeFinancialReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
