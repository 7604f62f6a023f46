// Stand-in for Stripe Identity (not served here; stripe-android stops at 20.47.3 without it): the verification
// flow cannot run in this build, so present() reports Failed to the callback. Only the members the app calls.
package com.stripe.android.identity

import android.net.Uri
import androidx.activity.ComponentActivity

interface IdentityVerificationSheet {
    data class Configuration(val brandLogo: Uri)

    sealed class VerificationFlowResult {
        object Completed : VerificationFlowResult()
        object Canceled : VerificationFlowResult()
        data class Failed(val throwable: Throwable) : VerificationFlowResult()
    }

    fun interface IdentityVerificationCallback {
        fun onVerificationFlowResult(verificationFlowResult: VerificationFlowResult)
    }

    fun present(verificationSessionId: String, ephemeralKeySecret: String)

    companion object {
        @JvmStatic
        fun create(
            from: ComponentActivity,
            configuration: Configuration,
            identityVerificationCallback: IdentityVerificationCallback,
        ): IdentityVerificationSheet = object : IdentityVerificationSheet {
            override fun present(verificationSessionId: String, ephemeralKeySecret: String) {
                identityVerificationCallback.onVerificationFlowResult(
                    VerificationFlowResult.Failed(
                        UnsupportedOperationException("Stripe Identity is not part of this build (session $verificationSessionId)")
                    )
                )
            }
        }
    }
}
