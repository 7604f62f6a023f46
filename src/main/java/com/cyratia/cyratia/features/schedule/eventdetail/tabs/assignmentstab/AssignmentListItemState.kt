/*
 * Models the four row kinds the assignments list can show, so view holders can bind by type.
 * Header carries a title and count, Item an assignment with its optional assignee and manage flag,
 * Ad its ad context and request, and EmptySlate nothing.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab

import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.snapi.Assignment
import com.cyratia.cyratia.core.models.snapi.Member

sealed class AssignmentListItemState {
    data class Header(val title: DisplayText, val count: Int) : AssignmentListItemState()
    data class Item(
        val assignment: Assignment,
        val memberAssigned: Member?,
        val canManage: Boolean
    ) : AssignmentListItemState()

    data class Ad(val adContext: AdContext, val adRequest: AdRequest) : AssignmentListItemState()

    data object EmptySlate : AssignmentListItemState()
}
