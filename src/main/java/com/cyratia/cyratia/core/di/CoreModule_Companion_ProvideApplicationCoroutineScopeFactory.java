/*
 * Supplies the application-wide CoroutineScope from CoreModule.Companion and rejects a null
 * result. One stateless factory instance is shared through a holder class, and each get asks the
 * module method for a scope again.
 */
package com.cyratia.cyratia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoreModule_Companion_ProvideApplicationCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideApplicationCoroutineScope();
  }

  /**
   * Always returns the same instance; the holder class creates it on first access.
   */
  public static CoreModule_Companion_ProvideApplicationCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so callers never receive a
   * null scope.
   */
  public static CoroutineScope provideApplicationCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideApplicationCoroutineScope());
  }

  private static final class InstanceHolder {
    static final CoreModule_Companion_ProvideApplicationCoroutineScopeFactory INSTANCE = new CoreModule_Companion_ProvideApplicationCoroutineScopeFactory();
  }
}
