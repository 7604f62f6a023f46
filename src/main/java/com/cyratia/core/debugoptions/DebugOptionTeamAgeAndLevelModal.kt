package com.cyratia.core.debugoptions

/**
 * Assignments compile and run, but reads always return false.
 */
object DebugOptionTeamAgeAndLevelModal {
    // Stays disabled whatever value is set
    var isTeamAgeAndLevelModalEnabled = false
        set(value) {
            field = false
        }
}
