/*
 * Supplies the ISchedulerProvider by calling the instance method of a SchedulerProviderModule held
 * for the factory's whole lifetime. Every get goes through the static method, which rejects a null
 * result with an exception.
 */
package com.cyratia.cyratia.base.di.module;

import com.cyratia.core.schedulers.ISchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerProviderModule_ProvidesSchedulerProviderFactory implements Factory<ISchedulerProvider> {
  private final SchedulerProviderModule module;

  public SchedulerProviderModule_ProvidesSchedulerProviderFactory(
      SchedulerProviderModule module) {
    this.module = module;
  }

  @Override
  public ISchedulerProvider get() {
    return providesSchedulerProvider(module);
  }

  public static SchedulerProviderModule_ProvidesSchedulerProviderFactory create(
      SchedulerProviderModule module) {
    return new SchedulerProviderModule_ProvidesSchedulerProviderFactory(module);
  }

  /**
   * Takes the module as an argument so a scheduler provider can be obtained from any module
   * instance without building a factory.
   */
  public static ISchedulerProvider providesSchedulerProvider(SchedulerProviderModule instance) {
    return Preconditions.checkNotNull(
        instance.providesSchedulerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
