/*
 * Turns a deeplink into a roster import destination by matching the link's host, passing along its
 * request code and analytics_campaign_url query parameter; any other host returns null.
 */
package com.cyratia.cyratia.features.roster

import android.util.Log
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.DeeplinkResolver
import com.cyratia.cyratia.navigation.Destination
import javax.inject.Inject

class RosterDeeplinkResolver @Inject constructor(

) : DeeplinkResolver {

    override fun resolve(deeplinkDestination: DeeplinkDestination): Destination? {
        Log.d("DeeplinkResolver", "Resolved by RosterDeeplinkResolver")
        val link = deeplinkDestination.link
        // A missing parameter becomes an empty string, because both destination builders need a
        // non-null campaign URL.
        val analyticsCampaignUrl = link.getQueryParameter("analytics_campaign_url") ?: ""
        // Only the host is compared, so the link's path has no effect on the choice.
        return when (link.host) {
            "import_device_contact" -> {
                importRosterFromDeviceContacts(deeplinkDestination.requestCode, analyticsCampaignUrl)
            }
            "import_roster_other_team" -> {
                importRosterFromOtherTeam(deeplinkDestination.requestCode, analyticsCampaignUrl)
            }
            else -> {
                null
            }
        }
    }
}
