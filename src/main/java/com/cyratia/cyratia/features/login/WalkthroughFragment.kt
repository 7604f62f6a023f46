/*
 * Walkthrough screen with sign-up and log-in buttons that lead to the same place: the signup flow,
 * after which the host activity finishes. The view model comes from an injected factory in
 * onCreate. The environment radio group in the layout is always hidden.
 */
package com.cyratia.cyratia.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.cyratia.core.analytics.Analytics
import com.cyratia.core.views.font.FontButton
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector

class WalkthroughFragment : Fragment() {
    val navigation = WalkthroughNavigation()
    lateinit var viewModel: WalkthroughViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = Injector
            .create(requireActivity())
            .viewModelFactory()
        // Scoped to this fragment, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(this, factory).get(WalkthroughViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_walkthrough, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<FontButton>(R.id.button_sign_up).setOnClickListener { onSignUpOrLoginClicked() }
        requireView().findViewById<FontButton>(R.id.button_log_in).setOnClickListener { onSignUpOrLoginClicked() }
        // Hidden on every view creation, so no environment can be picked from this screen.
        requireView().findViewById<RadioGroup>(R.id.radio_group_env).visibility = View.GONE
    }

    /**
     * Does nothing while the fragment is detached. Finishing the host activity means back
     * navigation from signup does not return to the walkthrough.
     */
    private fun onSignUpOrLoginClicked() {
        activity?.let { activity ->
            Analytics.logEvent("Walkthrough", "Get Started")
            navigation.navigateToSignUp(activity)
            activity.finish()
        }
    }
}
