/*
 * Dagger qualifier that tells the app-wide CoroutineScope binding apart from any other
 * CoroutineScope binding.
 */
package com.cyratia.cyratia.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationCoroutineScope
