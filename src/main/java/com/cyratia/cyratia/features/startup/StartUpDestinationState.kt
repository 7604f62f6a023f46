/*
 * Sealed set of startup outcomes: three normal-launch screens, a sign-in carrying a code and
 * redirect URI, a brought-to-front case, and a deep-link list.
 */
package com.cyratia.cyratia.features.startup

sealed class StartUpDestinationState {
    sealed class NormalAppLaunch: StartUpDestinationState() {
        object TeamList : NormalAppLaunch()
        object TeamTab : NormalAppLaunch()
        object Login : NormalAppLaunch()
    }
    data class MlSignIn(val code: String, val redirectUri: String): StartUpDestinationState()
    object ViewIntentWithFlagActivityBroughtToFront: StartUpDestinationState()
    data class UserActivityWithDeepLink(val deepLinks: ArrayList<String>): StartUpDestinationState()
}
