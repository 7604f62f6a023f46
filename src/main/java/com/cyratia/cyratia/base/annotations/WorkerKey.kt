/*
 * Keys a Dagger map by ListenableWorker subclass; only functions may carry this annotation.
 */
package com.cyratia.cyratia.base.annotations

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
