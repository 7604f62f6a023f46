/*
 * Exposes KeyModule.provide() through a single shared Factory of Boolean.
 */
package com.cyratia.cyratia.features.team.viewmodel;

import dagger.internal.Factory;

public final class TeamMessagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide().
    return provide();
  }

  public static TeamMessagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamMessagesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created when create() first touches InstanceHolder, and never replaced afterwards.
     */
    static final TeamMessagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamMessagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
