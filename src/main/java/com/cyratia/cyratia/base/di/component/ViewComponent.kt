/*
 * Declares the per-screen Dagger subcomponent that AppComponent.plus builds from a ViewModule,
 * adding the fragment, view-model and deep-link bindings to the app singletons. The listed
 * activities get members injection, and callers pull the two factories and a repository straight
 * from it.
 */
package com.cyratia.cyratia.base.di.component

import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.cyratia.cyratia.base.di.module.DeeplinkMassagerModule
import com.cyratia.cyratia.base.di.module.FragmentModule
import com.cyratia.cyratia.base.di.module.ViewModelModule
import com.cyratia.cyratia.base.di.module.ViewModule
import com.cyratia.cyratia.features.locations.view.LocationDetailActivity
import com.cyratia.cyratia.features.login.WalkthroughActivity
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import com.cyratia.cyratia.features.signup.activities.SignupActivity
import com.cyratia.cyratia.features.user.UserActivity
import dagger.Subcomponent

@Subcomponent(
    modules = [FragmentModule::class, ViewModule::class, ViewModelModule::class, DeeplinkMassagerModule::class]
)
interface ViewComponent {
    fun inject(activity: UserActivity)
    fun inject(activity: SignupActivity)
    fun inject(activity: WalkthroughActivity)
    fun inject(activity: LocationDetailActivity)

    fun viewModelFactory(): ViewModelProvider.Factory
    /**
     * Resolves to TSFragmentFactory through the binding in FragmentModule.
     */
    fun fragmentFactory(): FragmentFactory

    fun conversationsRepository(): ConversationsRepository
}
