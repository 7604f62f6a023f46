/*
 * Orders divisions by name, case-insensitively: both names are lowercased with the current locale,
 * then compared as plain strings.
 */
package com.cyratia.cyratia.features.teamlist

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import com.cyratia.cyratia.core.models.snapi.Division
import kotlin.comparisons.compareValues

class DivisionNameComparator : Comparator<Division> {
    override fun compare(a: Division, b: Division): Int =
        compareValues(a.name.toLowerCase(Locale.current), b.name.toLowerCase(Locale.current))
}
