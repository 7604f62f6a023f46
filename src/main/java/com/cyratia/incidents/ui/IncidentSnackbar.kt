package com.cyratia.incidents.ui

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.cyratia.incidents.model.IncidentUpdate
import com.cyratia.cyratia.R

/**
 * Builds an indefinite outage snackbar linking to the status page,
 * or returns null when there is no incident status to report.
 */
object IncidentSnackbar {
    fun make(view: View, incidentUpdate: IncidentUpdate?): Snackbar? {
        // Returns null when the update or its formattedStatus is null; the status text itself is
        // never displayed.
        return incidentUpdate?.formattedStatus?.let {
            // LENGTH_INDEFINITE keeps the snackbar visible until it is dismissed or replaced.
            Snackbar.make(
                view,
                R.string.generic_outage_message,
                Snackbar.LENGTH_INDEFINITE
            ).setAction(R.string.action_more_info) {
                ContextCompat.startActivity(
                    view.context,
                    Intent.parseUri("https://status.example", 0),
                    null
                )
            }
        }
    }
}
