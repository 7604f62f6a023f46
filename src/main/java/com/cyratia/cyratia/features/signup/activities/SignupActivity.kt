/*
 * Hosts the signup wizard, which starts at the invitation-finder controller. Its SignupViewModel
 * comes from an injected factory, and any deep links are copied from the launching intent.
 */
package com.cyratia.cyratia.features.signup.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.bluelinelabs.conductor.Controller
import com.cyratia.core.activities.WizardActivity
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.features.signup.SignupViewModel
import com.cyratia.cyratia.features.signup.controllers.SignupInvitationFinderController
import javax.inject.Inject

class SignupActivity: WizardActivity() {

    var deepLinks: ArrayList<String>? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy delegate: the factory is read only on first access, which must come after the injection
     * in onCreate.
     */
    val viewModel: SignupViewModel by viewModels { viewModelFactory }

    override fun getRootController(): Controller = SignupInvitationFinderController.newInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.create(this).inject(this)
        super.onCreate(savedInstanceState)
        // Null when the intent has no "deep_links" extra.
        deepLinks = intent.getStringArrayListExtra("deep_links")
    }


    companion object {
        fun newIntent(context: Context) = Intent(context, SignupActivity::class.java)
    }
}
