package com.cyratia.android.mojito.library.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
public object MojitoDataModule {

    @Singleton
    @MojitoCoroutineScope
    @Provides
    public fun provideMojitoDataCoroutineScope(): CoroutineScope {
        // SupervisorJob keeps one failed child from cancelling the scope or its siblings. Nothing
        // here cancels the scope.
        return CoroutineScope(SupervisorJob())
    }

}
