/*
 * Dagger Factory for SelectRecipientsViewModel's boolean key entry; get and provide both return
 * the true from KeyModule.provide, and create returns a single shared instance.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import dagger.internal.Factory;

public final class SelectRecipientsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectRecipientsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectRecipientsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily, through JVM class initialization, the first time create reads it.
     */
    static final SelectRecipientsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectRecipientsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
