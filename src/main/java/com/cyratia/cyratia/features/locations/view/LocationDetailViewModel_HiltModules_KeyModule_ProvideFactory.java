/*
 * Supplies KeyModule's boolean for LocationDetailViewModel. get delegates to KeyModule.provide,
 * which returns true, and create hands out one shared instance.
 */
package com.cyratia.cyratia.features.locations.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationDetailViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class builds the shared instance on the first create call, relying on class
  // initialization for thread safety.
  private static final class InstanceHolder {
    static final LocationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
