package com.cyratia.cyratia.features.splash

// Navigation state for splash screen routing
sealed class SplashNavigationState {
    object User : SplashNavigationState()
    /**
     * Error defaults to null, so Login needs no message.
     */
    data class Login(val error: String? = null) : SplashNavigationState()
    data class DeepLink(val uriStack: List<String>) : SplashNavigationState()
}
