/*
 * Builds a Dagger map from worker class to ChildWorkerFactory. Each entry binds that worker's
 * nested Factory rather than the worker itself, and each is keyed by @WorkerKey with the worker's
 * class.
 */
package com.cyratia.cyratia.base.di.module

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.cyratia.cyratia.base.annotations.WorkerKey
import com.cyratia.cyratia.base.di.factory.ChildWorkerFactory
import com.cyratia.cyratia.base.fcm.FcmTokenSaveWorker
import com.cyratia.cyratia.features.notifications.registrationinsurance.RegistrationInsuranceNotificationWorker

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@InstallIn(SingletonComponent::class)
@Module
abstract class WorkerModule {
    @Binds
    @IntoMap
    @WorkerKey(FcmTokenSaveWorker::class)
    internal abstract fun bindFcmTokenSaveWorkerFactory(workerFactory: FcmTokenSaveWorker.Factory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(RegistrationInsuranceNotificationWorker::class)
    internal abstract fun bindRegistrationInsuranceNotificationWorkerFactory(workerFactory: RegistrationInsuranceNotificationWorker.Factory): ChildWorkerFactory
}
