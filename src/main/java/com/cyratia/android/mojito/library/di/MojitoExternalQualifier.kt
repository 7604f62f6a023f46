/*
 * Qualifiers that keep same-typed bindings apart. NetworkModule reads BaseUrl as the Retrofit base
 * URL and uses the two interceptor qualifiers to decide where each Interceptor goes.
 */
package com.cyratia.android.mojito.library.di

import javax.inject.Qualifier

object MojitoExternalQualifier {

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    public annotation class BaseUrl

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    public annotation class TracingInterceptor

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    public annotation class HeaderInterceptor

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    public annotation class UserSessionProvider
}
