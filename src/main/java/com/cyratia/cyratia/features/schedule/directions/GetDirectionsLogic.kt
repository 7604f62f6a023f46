/*
 * Builds a geo URI that queries an address and asks the package manager which activities can open
 * it. canResolveGeoUri combines both steps to tell whether any installed app can handle the
 * address.
 */
package com.cyratia.cyratia.features.schedule.directions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import java.net.URLEncoder

class GetDirectionsLogic {

    /**
     * Coordinates 0,0 with q= make the address a search query; for example, "1 Main St" becomes
     * geo:0,0?q=1+Main+St.
     */
    fun getGeoUri(address: String): Uri = Uri.parse("geo:0,0?q=${address.encode()}")

    private fun String.encode(): String = URLEncoder.encode(this, "UTF-8")

    fun findMapApps(context: Context, geoUri: Uri): List<ResolveInfo> {
        val mapIntent = Intent(
            Intent.ACTION_VIEW,
            geoUri,
        )

        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, the ones an
        // implicit launch can reach.
        return context.packageManager.queryIntentActivities(
            mapIntent,
            PackageManager.MATCH_DEFAULT_ONLY,
        ) ?: emptyList()
    }

    fun canResolveGeoUri(context: Context, address: String): Boolean {
        val geoUri = getGeoUri(address)
        return findMapApps(context, geoUri).isNotEmpty()
    }
}
