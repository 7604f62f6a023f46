/*
 * A lineup position with a name and an edit flag.
 */
package com.cyratia.cyratia.features.lineups.model

data class SportPositionUiModel(
    val name: String,
    val isEditable: Boolean
) {
    /**
     * Positions with equal name and flag get the same id.
     */
    val id: Int = hashCode()
}
