/*
 * Defines callbacks that the host context implements to receive position selections, member
 * removals and custom position renames from the bottom sheet.
 */
package com.cyratia.cyratia.features.lineups.view

interface PositionSelectedListener {
    fun positionSelected(memberId: String,newLabel: String)
    fun memberRemoved(memberId: String)
    fun customPositionEdited( oldLabel: String, newLabel: String)
    ;
}
