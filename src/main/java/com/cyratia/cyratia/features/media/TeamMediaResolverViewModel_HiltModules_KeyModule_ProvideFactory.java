/*
 * Supplies the Boolean that KeyModule adds for TeamMediaResolverViewModel. get() delegates to
 * KeyModule.provide(), which always returns true.
 */
package com.cyratia.cyratia.features.media;

import dagger.internal.Factory;

public final class TeamMediaResolverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamMediaResolverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamMediaResolverViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single stateless factory lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    static final TeamMediaResolverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamMediaResolverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
