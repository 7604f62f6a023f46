package com.cyratia.cyratia.base.di.component

import android.app.Application
import com.cyratia.api.ApiModule
import com.cyratia.api.SnAPI
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.incidents.data.IncidentStatusApi
import com.cyratia.navigation.Navigation
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.base.di.module.AppModule
import com.cyratia.cyratia.base.di.module.NavigationModule
import com.cyratia.cyratia.base.di.module.SchedulerProviderModule
import com.cyratia.cyratia.base.di.module.ViewModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [ApiModule::class, AppModule::class, NavigationModule::class, SchedulerProviderModule::class]
)
interface AppComponent {
    @Component.Builder
    interface Builder {
        fun build(): AppComponent

        /**
         * The Application is bound as an instance, so modules can inject it without providing it.
         */
        @BindsInstance
        fun application(application: Application): Builder
    }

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
