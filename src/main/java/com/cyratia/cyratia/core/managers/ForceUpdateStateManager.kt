package com.cyratia.cyratia.core.managers

/**
 * Held only in memory, so the flag is false again after each process restart.
 */
object ForceUpdateStateManager {
    /**
     * A flag that holds whether or not we have already shown the version update dialog for force updates.
     */
    var hasShownVersionUpdateDialog = false
}
