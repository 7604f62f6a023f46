/*
 * Supplies the library's single app-wide CoroutineScope for repository and data work.
 */
package com.cyratia.android.mojito.library.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
public object MojitoDataModule {

    @Singleton
    @MojitoCoroutineScope
    @Provides
    public fun provideMojitoDataCoroutineScope(): CoroutineScope {
        // SupervisorJob keeps one failed child from cancelling the scope. With no dispatcher set,
        // launches use Dispatchers.Default.
        return CoroutineScope(SupervisorJob())
    }

}
