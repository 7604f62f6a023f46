/*
 * Orders teams by name, case-insensitively: both names are lowercased with the current locale,
 * then compared as plain strings.
 */
package com.cyratia.cyratia.features.teamlist

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import com.cyratia.cyratia.core.models.snapi.Team
import kotlin.comparisons.compareValues

class TeamNameComparator : Comparator<Team> {
    override fun compare(a: Team, b: Team): Int =
        compareValues(a.name.toLowerCase(Locale.current), b.name.toLowerCase(Locale.current))
}
