package com.cyratia.cyratia.base.di.module

import com.cyratia.navigation.Navigation
import com.cyratia.navigation.Router
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NavigationModule {
    @Provides
    @Singleton
    fun providesNavigation(): Navigation = Navigation.create()

    @Provides
    @Singleton
    fun providesRouter(navigation: Navigation): Router = navigation.router
}
