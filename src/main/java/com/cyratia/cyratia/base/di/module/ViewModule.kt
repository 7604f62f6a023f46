package com.cyratia.cyratia.base.di.module

import androidx.lifecycle.SavedStateHandle
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

/**
 * The view models that the older screens' factory builds get an empty SavedStateHandle.
 */
@DisableInstallInCheck
@Module
class ViewModule {
    @Provides
    fun providesSavedStateHandle() = SavedStateHandle()
}
