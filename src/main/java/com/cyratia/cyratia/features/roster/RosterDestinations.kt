/*
 * Builds the two destinations that open RosterImportFragment. They differ only in key and data
 * source, and each passes the optional request code plus the campaign URL as fragment arguments.
 */
package com.cyratia.cyratia.features.roster

import com.cyratia.cyratia.features.roster.imports.ImportDataSource
import com.cyratia.cyratia.features.roster.imports.RosterImportFragment
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.fragment

fun importRosterFromDeviceContacts(
    requestCode: Int? = null,
    campaignUrl: String,
): Destination = fragment {
    fragmentClass = RosterImportFragment::class.java
    // Each builder uses its own key, so the two destinations stay distinct.
    key = "import_roster_device_contacts"

    // The this qualifier is required because the parameter shadows the builder property, and
    // parameters are read-only.
    this.requestCode = requestCode

    arguments {
        // arg_data_source is the only argument that differs between the two builders.
        argument { "arg_data_source" to ImportDataSource.DEVICE_CONTACTS }
        argument { "analytics_campaign_url" to campaignUrl }
    }
}

fun importRosterFromOtherTeam(
    requestCode: Int? = null,
    campaignUrl: String,
): Destination = fragment {
    fragmentClass = RosterImportFragment::class.java
    key = "import_roster_other_team"

    this.requestCode = requestCode

    arguments {
        argument { "arg_data_source" to ImportDataSource.OTHER_TEAM }
        argument { "analytics_campaign_url" to campaignUrl }
    }
}
