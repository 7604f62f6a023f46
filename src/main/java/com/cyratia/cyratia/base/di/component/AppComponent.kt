package com.cyratia.cyratia.base.di.component

import com.cyratia.api.SnAPI
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.incidents.data.IncidentStatusApi
import com.cyratia.navigation.Navigation
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.base.di.module.ViewModule
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The older screens' graph, served by Hilt's singleton component: the same singletons as the rest
 * of the app (see Injector).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppComponent {
    /**
     * Creates a child ViewComponent that sees every binding of this graph.
     */
    fun plus(module: ViewModule): ViewComponent

    fun inject(application: CyraTiaApplication)
    fun appSession(): AppSession
    fun incidentStatusApi(): IncidentStatusApi
    fun snAPI(): SnAPI
    fun navigation(): Navigation
}
