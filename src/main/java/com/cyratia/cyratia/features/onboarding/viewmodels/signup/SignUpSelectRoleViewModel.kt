/*
 * Holds the email for the role-selection step; initialize must run before email is read, and a
 * missing or non-String "user_email" entry makes the cast throw.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup

import androidx.lifecycle.ViewModel

import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * A [ViewModel] for sign up select role.
 */
@HiltViewModel
class SignUpSelectRoleViewModel @Inject constructor() : ViewModel(), ArgumentInitializer {
    override fun initialize(args: Map<String, Any?>) {
        email = args["user_email"] as String
    }

    lateinit var email: String
}
