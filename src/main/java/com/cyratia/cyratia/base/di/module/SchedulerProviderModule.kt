/*
 * Binds ISchedulerProvider in Hilt's singleton graph to SchedulerProvider.
 */
package com.cyratia.cyratia.base.di.module

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.cyratia.core.schedulers.ISchedulerProvider
import com.cyratia.core.schedulers.SchedulerProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class SchedulerProviderModule {
  @Provides
  @Singleton
  fun providesSchedulerProvider(): ISchedulerProvider {
    // SchedulerProvider is returned as a value itself, so every call yields one shared instance.
    return SchedulerProvider
  }
}
