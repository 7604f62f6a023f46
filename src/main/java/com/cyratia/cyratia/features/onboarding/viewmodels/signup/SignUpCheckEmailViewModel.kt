/*
 * Reads the email and three flags for the check-email step from an argument map. Loading state is
 * handled by a SurfingPandaLoadingObserver instance.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup

import androidx.lifecycle.ViewModel
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignUpCheckEmailViewModel @Inject constructor() : ArgumentInitializer, ViewModel(),
    LoadingObserver by SurfingPandaLoadingObserver() {

    lateinit var email: String
    var hasAccount = false
    var didResetPassword = false
    var fromInvitation = false

    /**
     * Each cast throws if its key is missing or holds another type. initialize must run before
     * email is read, because email is lateinit.
     */
    override fun initialize(args: Map<String, Any?>) {
        email = args["user_email"] as String
        hasAccount = args["has_account"] as Boolean
        didResetPassword = args["did_reset_password"] as Boolean
        fromInvitation = args["from_invitation"] as Boolean
    }
}
