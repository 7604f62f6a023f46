/*
 * Adds the deep-link massager fragment and its view model to ViewComponent's keyed maps, next to
 * the entries from FragmentModule.
 */
package com.cyratia.cyratia.base.di.module

import dagger.hilt.migration.DisableInstallInCheck
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.cyratia.cyratia.base.annotations.FragmentKey
import com.cyratia.cyratia.base.annotations.ViewModelKey
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap
import com.cyratia.cyratia.deeplinkmassager.DeeplinkMassagerFragment
import com.cyratia.cyratia.deeplinkmassager.DeeplinkMassagerViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Hilt's install check is skipped because this module joins ViewComponent's modules list instead
 * of a Hilt component.
 */
@DisableInstallInCheck
@Module
internal abstract class DeeplinkMassagerModule {

    @FragmentKey(DeeplinkMassagerFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsDeeplinkMassagerFragment(deeplinkMassagerFragment: DeeplinkMassagerFragment): Fragment

    /**
     * HiltViewModelMap qualifies this entry, so it lands in the map carrying that qualifier.
     */
    @ViewModelKey(DeeplinkMassagerViewModel::class)
    @HiltViewModelMap
    @Binds
    @IntoMap
    abstract fun bindsDeeplinkMassagerViewModel(deeplinkMassagerViewModel: DeeplinkMassagerViewModel): ViewModel

}
