/*
 * Builds the fragment destination for the team media groups screen under key "team_media_groups",
 * passing isPhotos as the "is_photos" argument.
 */
package com.cyratia.cyratia.features.media.teammedia

import com.cyratia.cyratia.features.media.teammediagroups.TeamMediaGroupsFragment
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.fragment

fun teamMediaGroups(
    isPhotos: Boolean
): Destination =
    fragment {
        fragmentClass = TeamMediaGroupsFragment::class.java
        key = "team_media_groups"
        arguments {
            argument { "is_photos" to isPhotos }
        }
    }
