/*
 * Holds the email and player flag passed as navigation arguments. initialize must run before email
 * is read, since it is lateinit.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup

import androidx.lifecycle.ViewModel
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignUpNonCoachViewModel @Inject constructor() : ViewModel(), ArgumentInitializer {

    lateinit var email: String

    var isPlayer: Boolean = false

    override fun initialize(args: Map<String, Any?>) {
        // Both casts throw if the key is absent or holds another type.
        email = args["user_email"] as String
        isPlayer = args["is_player"] as Boolean
    }
}
