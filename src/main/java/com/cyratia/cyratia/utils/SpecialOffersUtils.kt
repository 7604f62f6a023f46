package com.cyratia.cyratia.utils

import com.cyratia.cyratia.core.models.firebase.RoktCountry
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.User

/**
 * Builds the Rokt attributes (email, firstname, lastname, country, language) for the user
 * when the team's country is one of the supported countries.
 */
object SpecialOffersUtils {
    fun getRoktAttributes(
        user: User,
        team: Team,
        supportedCountries: List<RoktCountry>
    ): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            // Country names match case-insensitively. If several entries match, later ones
            // overwrite the same keys, and no match returns an empty map.
            supportedCountries.forEach { country ->
                if (country.name.equals(team.locationCountry, true)) {
                    // add here the partner account attibutes
                    put("email", user.email.lowercase())
                    put("firstname", user.firstName)
                    // Only lastname is left out when blank. The other four keys are always present
                    // for a matching country.
                    if (user.lastName.isNotBlank()) put("lastname", user.lastName)
                    put("country", country.isoCode)
                    put("language", "EN")
                }
            }
        }
    }
}
