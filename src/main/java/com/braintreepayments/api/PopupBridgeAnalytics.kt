/*
 * Groups four string constants naming start, success, cancel and failure events in one internal
 * object.
 */
package com.braintreepayments.api

internal object PopupBridgeAnalytics {
    const val POPUP_BRIDGE_STARTED = "popup-bridge:started"

    const val POPUP_BRIDGE_SUCCEEDED = "popup-bridge:succeeded"

    const val POPUP_BRIDGE_CANCELED = "popup-bridge:canceled"

    const val POPUP_BRIDGE_FAILED = "popup-bridge:failed"
}
