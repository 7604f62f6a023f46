/*
 * Calls the presenter makes on the lineup selection screen: toggling the save action, filling the
 * member list and filter choices, and choosing wording by whether the group is a non-sports group.
 */
package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.mvp.IBaseContainerView
import com.cyratia.cyratia.core.mvp.IView

interface SelectLineupView :
    IView,
    IBaseContainerView {

    fun showSave()
    fun hideSave()
    fun configureList(
        members: List<Member>,
        availabilities: List<Availability>
    )

    fun configureFilters(filters: List<String>)

    fun setDefaultSpinnerText(isNonSportsGroup: Boolean)
    fun setPageTitle(isNonSportsGroup: Boolean)
    fun setEmptySlate(isNonSportsGroup: Boolean)
}
