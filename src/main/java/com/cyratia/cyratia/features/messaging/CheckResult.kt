/*
 * Outcome of one diagnostic check: success, or failure with an optional reason.
 */
package com.cyratia.cyratia.features.messaging

sealed class CheckResult {
    object Success : CheckResult()
    data class Fail(val reason: String?) : CheckResult()
}
