/*
 * Builds and edits the checklist of suggested and custom assignments as pure functions that always
 * return new lists. Names from the screen arguments are matched against endpoint suggestions.
 * Matches become checked suggested items, leftover names become checked custom items, and a blank
 * unchecked custom row is added for new input. Toggling changes one item's flag, and the result
 * keeps only checked items that are not blank custom text.
 */
package com.cyratia.cyratia.features.schedule.quickassignments

import android.os.Bundle

import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment
import com.cyratia.cyratia.features.schedule.quickassignments.adapter.QuickAssignmentsAdapterItem

object QuickAssignmentsLogic {

    fun getNewListWithItemCheckedUpdated(
        currentItems: List<QuickAssignmentsAdapterItem>,
        adapterIndex: Int,
        checked: Boolean
    ): List<QuickAssignmentsAdapterItem> {
        // Only the item at adapterIndex is copied with the new flag; an out-of-range index returns
        // a list equal to the input.
        return currentItems.mapIndexed { index, adapterItem ->
            if (index == adapterIndex) {
                // Selected item that changed.
                when (adapterItem) {
                    is QuickAssignmentsAdapterItem.SuggestedAssignmentItem -> {
                        adapterItem.copy(isChecked = checked)
                    }
                    is QuickAssignmentsAdapterItem.CustomAssignmentItem -> {
                        adapterItem.copy(isChecked = checked)
                    }
                }
            } else {
                // An unchanged item.
                adapterItem
            }
        }
    }

    fun getResultAssignments(currentItems: List<QuickAssignmentsAdapterItem>): List<QuickAssignmentsAdapterItem> {
        // A checked custom row with blank text is dropped, so an empty input row never reaches the
        // saved result.
        return currentItems.filter { item ->
            when (item) {
                is QuickAssignmentsAdapterItem.SuggestedAssignmentItem -> item.isChecked
                is QuickAssignmentsAdapterItem.CustomAssignmentItem -> item.isChecked && item.assignmentString.isNotBlank()
            }
        }
    }

    fun getInitialAdapterItems(itemsFromEndpoint: List<SuggestedAssignment>?, initAssignmentStrings: List<String>): List<QuickAssignmentsAdapterItem> {
        // This is a mutable copy so each name is matched once. With names ["A","A"] and one
        // endpoint "A", one becomes a checked suggestion and the other stays as a custom item.
        val initUnmatchedInit = initAssignmentStrings.toMutableList()
        val finalList = mutableListOf<QuickAssignmentsAdapterItem>()

        finalList.addAll(
            elements = itemsFromEndpoint?.map {
                val isMatchedToInit = initUnmatchedInit.contains(it.name)
                if (isMatchedToInit) {
                    // remove drops only the first occurrence, which keeps duplicates for the
                    // custom items.
                    initUnmatchedInit.remove(it.name)
                }
                QuickAssignmentsAdapterItem.SuggestedAssignmentItem(
                    suggestedAssignment = it,
                    isChecked = isMatchedToInit
                )
            } ?: emptyList()
        )

        val customAssignmentItems = initUnmatchedInit.map {
            QuickAssignmentsAdapterItem.CustomAssignmentItem(
                assignmentString = it,
                isChecked = true
            )
        }
        finalList.addAll(customAssignmentItems)

        // With custom names ["B",""] no extra row is added, because the existing blank entry
        // already serves as the input row.
        if (customAssignmentItems.isEmpty() || customAssignmentItems.all { it.assignmentString.isNotBlank() }) {
            // Only add the extra blank "new assignment" item only if none of the other custom assignments is blank
            finalList.add(QuickAssignmentsAdapterItem.CustomAssignmentItem("", false))
        }

        return finalList
    }

    fun getInitialStringsFromArgs(arguments: Bundle?): List<String> {
        val initAssignmentsString = arguments?.getString("arg_assignment_names")
        if (initAssignmentsString.isNullOrBlank()) {
            return emptyList()
        }
        // For "a, b,,c " this gives ["a","b","c"]: pieces are trimmed, and empty pieces are
        // removed.
        return initAssignmentsString.split(",").map { it.trim() }.filter { it.isNotBlank() }
    }
}
