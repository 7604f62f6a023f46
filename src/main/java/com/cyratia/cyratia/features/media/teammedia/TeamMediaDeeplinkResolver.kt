/*
 * Turns a deeplink whose host is "team_media_groups" into the team media groups destination,
 * reading the "is_photos" query flag, which is false when absent. Every call logs, even when no
 * host matches.
 */
package com.cyratia.cyratia.features.media.teammedia

import android.util.Log

import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.DeeplinkResolver
import com.cyratia.cyratia.navigation.Destination

import javax.inject.Inject

class TeamMediaDeeplinkResolver @Inject constructor() : DeeplinkResolver {
    override fun resolve(deeplinkDestination: DeeplinkDestination): Destination? {
        Log.d("DeeplinkResolver", "Resolved by TeamMediaDeeplinkResolver")
        when (deeplinkDestination.link.host) {
            "team_media_groups" -> {
                return teamMediaGroups(
                    isPhotos = deeplinkDestination.link.getBooleanQueryParameter(
                        "is_photos",
                        false
                    )
                )
            }
        }
        // Any other host is not resolved here.
        return null
    }
}
