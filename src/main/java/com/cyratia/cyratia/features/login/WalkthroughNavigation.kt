/*
 * Starts SignupActivity from the given context with the intent that SignupActivity.newIntent
 * builds.
 */
package com.cyratia.cyratia.features.login

import android.content.Context

import com.cyratia.cyratia.features.signup.activities.SignupActivity

class WalkthroughNavigation {
    fun navigateToSignUp(context: Context) = context.startActivity(SignupActivity.newIntent(context))
}
