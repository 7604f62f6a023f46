/*
 * Player profile test flag that always reads false; the setter discards its argument.
 */
package com.cyratia.core.debugoptions

object DebugOptionEnablePlayerProfileTest {
    private var enablePlayerProfileTest = false

    // Always disabled in this build
    fun isPlayerProfileTestEnabled(): Boolean = false

    @Suppress("UNUSED_PARAMETER")
    fun setPlayerProfileTestEnabled(enabled: Boolean) {
    }
}
