package com.cyratia.cyratia.features.team.model

data class RosterItem(
    val id: String,
    val primaryText: String,
    val secondaryText: String,
    val iconUrl: String
) {
    val placeholderInitials: String

    init {
        // First letter of each whitespace-separated word; empty words are skipped
        var initials = ""
        primaryText.split("\\s".toRegex())
            .forEach { word -> word.firstOrNull()?.let { initials += it } }

        // For example, "ana de la cruz" gives "ADLC". Blank primaryText gives an empty string.
        placeholderInitials = initials.uppercase()
    }
}
