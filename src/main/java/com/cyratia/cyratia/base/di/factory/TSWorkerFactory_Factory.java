/*
 * Supplies TSWorkerFactory instances for Dagger from a map that keys ListenableWorker subclasses
 * to providers of ChildWorkerFactory objects. create stores the map provider. Each get call
 * fetches the map from it and hands it to newInstance, which constructs a new TSWorkerFactory, so
 * no instance is cached here. newInstance can also be called directly with a ready map.
 */
package com.cyratia.cyratia.base.di.factory;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class TSWorkerFactory_Factory implements Factory<TSWorkerFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>>>
      workerFactoriesProvider;

  private TSWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>>>
          workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public TSWorkerFactory get() {
    return newInstance(workerFactoriesProvider.get());
  }

  public static TSWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>>>
          workerFactoriesProvider) {
    return new TSWorkerFactory_Factory(workerFactoriesProvider);
  }

  public static TSWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>> workerFactories) {
    return new TSWorkerFactory(workerFactories);
  }
}
