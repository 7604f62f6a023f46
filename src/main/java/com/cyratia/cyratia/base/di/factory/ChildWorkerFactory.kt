/*
 * Builds one worker type from the app context and WorkManager parameters, for TSWorkerFactory's
 * class-keyed lookup.
 */
package com.cyratia.cyratia.base.di.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
