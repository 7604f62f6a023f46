/*
 * Team preferences count as stale when isStale is true or hasCompleteData is false.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.TeamsPreferenceEntity

internal fun TeamsPreferenceEntity.isPrefsStale(): Boolean {
    return isStale() || !hasCompleteData
}
