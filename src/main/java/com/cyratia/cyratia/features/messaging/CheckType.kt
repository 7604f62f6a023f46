/*
 * Identifies each diagnostic check; label is the name printed in the diagnostics warnings and the
 * results summary line.
 */
package com.cyratia.cyratia.features.messaging

sealed class CheckType(val label: String) {
    object Internet : CheckType("internet")
    object MobileApi : CheckType("mobileApi")
    object CloudFunc : CheckType("cloudFunc")
    object Firestore : CheckType("firestore")
    object Snapi : CheckType("snapi")
    object Google : CheckType("google")
}
