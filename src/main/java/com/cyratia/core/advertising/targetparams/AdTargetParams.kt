/*
 * Builds the key-value map of ad targeting parameters from the user, the selected role, the team
 * and the team preferences. getAdTargetingParams gathers each value and formats the role birthday
 * through getBirthdayFormatted. It then hands all of them to getTargetingParametersMap, which
 * names them and keeps only those with a non-empty value.
 */
package com.cyratia.core.advertising.targetparams

import com.fullstory.instrumentation.InstrumentInjector
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.core.models.snapi.User
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import org.joda.time.DateTime

/**
 * A missing role, team or preference leaves its values null, so those keys are dropped later.
 * Youth is only set when isYouth is true, while TeamLink is always "1" or "0" and so is always
 * sent.
 */
fun getAdTargetingParams(advertisementId: String, user: User, zoneValue: String, selectedRole: TeamRole?, team: Team?, teamsPreference: TeamsPreference?): Map<String, String> {
    val gender: String? = selectedRole?.gender
    val age: String? = getBirthdayFormatted(selectedRole?.birthday)
    val adKeyRole: String? = selectedRole?.adKey
    val youth: String? = if (teamsPreference?.isYouth == true) "1" else null
    val ageGroup: String? = teamsPreference?.ageGroup
    val locationPostalCode: String? = team?.locationPostalCode
    val locationCountry: String? = team?.locationCountry
    val locationState: String? = team?.locationState
    // The Boolean becomes the text "true" or "false"; a null team gives null.
    val gameDay: String? = team?.isGameDay?.toString()
    val sportId: String? = team?.sportId
    val teamLink: String? = if (team?.isInLeague == true) "1" else "0"
    val teamDivisionId: String? = team?.divisionId
    val highestRole: String? = user.highestRole
    // Taken from the device default locale, e.g. "en", not from the user or team.
    val language: String? = Locale.getDefault().language

    return getTargetingParametersMap(
        gender,
        age,
        adKeyRole,
        youth,
        ageGroup,
        locationPostalCode,
        locationCountry,
        locationState,
        gameDay,
        sportId,
        teamLink,
        teamDivisionId,
        highestRole,
        language,
        zoneValue,
        advertisementId
    )
}

/**
 * Every parameter is String?, so a swapped argument at the call site would still compile but send
 * a value under the wrong key.
 */
private fun getTargetingParametersMap(
    gender: String?,
    age: String?,
    adKeyRole: String?,
    youth: String?,
    ageGroup: String?,
    locationPostalCode: String?,
    locationCountry: String?,
    locationState: String?,
    gameDay: String?,
    sportId: String?,
    teamLink: String?,
    teamDivisionId: String?,
    highestRole: String?,
    language: String?,
    zone: String?,
    advertisementId: String?
): Map<String, String> {
    return hashMapOf(
            "Gender" to gender,
            "Age" to age,
            "Role" to adKeyRole,
            "Youth" to youth,
            "Age_Group" to ageGroup,
            "TeamPostalcode" to locationPostalCode,
            "Team_Country" to locationCountry,
            "Team_State" to locationState,
            "Game_Day" to gameDay,
            "SportID" to sportId,
            "TeamLink" to teamLink,
            "Root_Division_Id" to teamDivisionId,
            "HighestRole" to highestRole,
            "Language" to language,
            "Zone" to zone,
            "KUID" to advertisementId
    ).filter {
        // A team without a postal code, for example, sends no TeamPostalcode key at all.
        it.value != null && it.value!!.isNotEmpty()
    }.mapValues {
        // The filter already removed nulls, so this only narrows the type to Map<String, String>.
        it.value!!
    }
}

/**
 * Formats the birthday as month/day/year, so 5 March 2010 gives "03/05/2010". The error is logged
 * whenever null is returned, which includes a null birthday as well as a formatting exception.
 */
private fun getBirthdayFormatted(birthday: DateTime?): String? {
    try {
        if (birthday != null) {
            return birthday.toString("MM/dd/yyyy")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    InstrumentInjector.log_e("SnapiAdContext", "Unable to determine age")
    return null
}

private fun getAge(date: Date): Int {
    try {
        var yearDiff = 0
        val birthDateCal = GregorianCalendar()
        birthDateCal.time = date
        val currentCal = GregorianCalendar()
        currentCal.time = Date()
        if (currentCal.get(Calendar.DAY_OF_YEAR) < birthDateCal.get(Calendar.DAY_OF_YEAR)) {
            yearDiff = -1
        }
        yearDiff += currentCal.get(Calendar.YEAR) - birthDateCal.get(Calendar.YEAR)
        return yearDiff
    } catch (e: Exception) {
    }
    return 0
}
