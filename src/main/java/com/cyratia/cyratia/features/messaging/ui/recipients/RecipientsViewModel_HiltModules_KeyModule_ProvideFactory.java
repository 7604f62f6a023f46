/*
 * Exposes KeyModule.provide() as a Dagger factory: get() boxes the true flag into a Boolean, and
 * create() hands back one shared instance because the factory holds no state.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecipientsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecipientsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipientsViewModel_HiltModules.KeyModule.provide();
  }

  // Class initialization builds the shared instance once, on the first create() call.
  private static final class InstanceHolder {
    static final RecipientsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipientsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
