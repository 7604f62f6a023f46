/*
 * Builds WorkManager workers. It first maps outdated worker class names to current ones, then
 * creates each worker through an injected ChildWorkerFactory keyed by worker class, and falls back
 * to reflection when no factory matches.
 */
package com.cyratia.cyratia.base.di.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

@Suppress("unchecked_cast")
class TSWorkerFactory @Inject constructor(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Stored work requests can still name a renamed class; for example, FcmTokenSaveTask is
        // turned into FcmTokenSaveWorker before loading.
        val fixedWorkerClassName = WorkerClassNameFixer.fixIfRequired(workerClassName)

        val workerKlass = try {
            Class.forName(fixedWorkerClassName)
        } catch (_: ClassNotFoundException) {
            // Returning null lets WorkManager fall back to its default factory instead of crashing
            // here.
            return null
        }

        // Matches the map key that is exactly the loaded class, else the first subclass of it.
        val entry = workerFactories.entries.firstOrNull { it.key == workerKlass }
            ?: workerFactories.entries.firstOrNull {
                workerKlass.isAssignableFrom(it.key)
            }

        if (entry != null) {
            return entry.value.get().create(appContext, workerParameters)
        }

        // This needs a (Context, WorkerParameters) constructor, or getDeclaredConstructor throws.
        // A worker built this way gets no injected dependencies.
        return Class.forName(fixedWorkerClassName).asSubclass(ListenableWorker::class.java)
            .getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(appContext, workerParameters)
    }
}
