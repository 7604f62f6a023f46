/*
 * Produces three kinds of location payload, each wrapped in LocationTemplate: a full
 * create-or-update set read from a Location, a minimal create set from bare strings, and a set
 * holding only coordinates.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.Location

object LocationTemplateFactory {

    fun getCreateOrUpdateLocationTemplate(location: Location): LocationTemplate {
        return LocationTemplate(listOf(
            Data("name", location.name),
            Data("address", location.address),
            Data("url", location.url),
            Data("notes", location.notes),
            Data("team_id", location.teamId)
            ))
    }

    /**
     * Takes only the three required values, so url, notes and coordinates are never part of this
     * payload; use getCreateOrUpdateLocationTemplate when those are known.
     */
    fun getCreateLocationTemplate(teamId: String, name: String, address: String): LocationTemplate {
        return LocationTemplate(listOf(
            Data("team_id", teamId),
            Data("name", name),
            Data("address", address)
            ))
    }

    /**
     * Sends only latitude and longitude, leaving name, address and team out of the payload.
     */
    fun getUpdateLocationLatAndLong(location: Location): LocationTemplate {
        return LocationTemplate(listOf(
            Data("latitude", location.latitude),
            Data("longitude", location.longitude)
            ))
    }

    class LocationTemplate(override val data: List<Data>) : TemplateInterface
}
