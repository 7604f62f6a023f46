/*
 * Supplies the boolean key-set entry that registers QuickAddRosterViewModel by delegating to
 * KeyModule.provide, which always returns true.
 */
package com.cyratia.cyratia.features.roster.quickadd;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickAddRosterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuickAddRosterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuickAddRosterViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder delays creating that instance until create first touches it, and class
  // initialization makes that creation thread safe.
  private static final class InstanceHolder {
    static final QuickAddRosterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickAddRosterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
