/*
 * Provides one Navigation for the whole app from Hilt's singleton component and exposes its router
 * as the app-wide Router.
 */
package com.cyratia.cyratia.base.di.module

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.cyratia.navigation.Navigation
import com.cyratia.navigation.Router
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class NavigationModule {
    @Provides
    @Singleton
    fun providesNavigation(): Navigation = Navigation.create()

    /**
     * Reads router from the singleton Navigation, so both bindings come from one shared navigation
     * instance.
     */
    @Provides
    @Singleton
    fun providesRouter(navigation: Navigation): Router = navigation.router
}
