package com.cyratia.android.mojito.library.di

import javax.inject.Qualifier

/**
 * Corresponds to an OkHttpClient that should be used in Mojito.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
public annotation class MojitoOkHttpClient
