/*
 * Keeps the user email passed in through initialize. The cast throws if user_email is missing or
 * is not a String.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup

import androidx.lifecycle.ViewModel
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignUpCreatePasswordViewModel @Inject constructor() : ArgumentInitializer, ViewModel() {
    lateinit var email: String

    override fun initialize(args: Map<String, Any?>) {
        email = args["user_email"] as String
    }
}
