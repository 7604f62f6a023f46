package com.cyratia.android.mojito.library.di

import javax.inject.Qualifier

/**
 * Corresponds to a [kotlinx.coroutines.CoroutineScope] with [kotlinx.coroutines.SupervisorJob] that should survive the lifetime of the
 * app and be used for repository and data work in Mojito.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
public annotation class MojitoCoroutineScope
