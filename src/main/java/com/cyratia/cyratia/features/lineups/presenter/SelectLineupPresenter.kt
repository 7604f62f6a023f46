/*
 * Shows a team's members for choosing a lineup for one event, skipping the excluded ids. setup
 * must run before getData, because the data wrapper is lateinit. getData loads members,
 * availabilities and preferences on the io scheduler and stores them in this presenter's fields.
 * It emits no items, and dataCompleted then draws the list and the group-specific filter labels.
 * onFilterSelected filters the stored members again by availability, and every path goes through
 * configureList to exclude ids and sort.
 */
package com.cyratia.cyratia.features.lineups.presenter

import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.mvp.BasePresenter
import com.cyratia.cyratia.features.lineups.data.SelectLineupDataWrapper
import com.cyratia.cyratia.features.lineups.view.SelectLineupView
import com.cyratia.cyratia.lumberjack.Lumberjack
import rx.Observable
import rx.schedulers.Schedulers

class SelectLineupPresenter(
        private val teamId: String,
        private val eventId: String,
        private val excludedIds: ArrayList<String>
) : BasePresenter<SelectLineupView>() {

    /**
     * These strings are both handed to the view as filter labels and matched in onFilterSelected,
     * so editing one here changes both.
     */
    companion object {
        private const val ALL_PLAYERS = "All Players"
        private const val ALL_MEMBERS = "All Members"
        private const val ALL_GOING = "All Going"
        private const val ALL_MAYBE = "All Maybe"
        private const val ALL_NOT_GOING = "All Not Going"
        private const val ALL_UNKNOWN = "All Unknown"
    }

    /**
     * Reading this before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var dataWrapper: SelectLineupDataWrapper
    private var prefs: TeamsPreference? = null
    private var members = mutableListOf<Member>()
    private var availabilities = mutableListOf<Availability>()
    private var isNonSportGroup = false

    fun setup(dataWrapper: SelectLineupDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    override fun getData(forceRefresh: Boolean): Observable<*> {
        mView?.showLoading()
        // Clearing first makes hasData false while a reload is in flight.
        members.clear()
        availabilities.clear()
        return Observable.fromCallable { dataWrapper.getData(SelectLineupDataWrapper.GetParam(forceRefresh, eventId)) }
                .switchMap {
                    members = it.members.toMutableList()
                    availabilities = it.availabilities.toMutableList()
                    prefs = it.prefs
                    isNonSportGroup = it.isNonSportGroup
                    Observable.empty<Boolean>()
                }
                .doOnError { onGetDataError(it) }
                .subscribeOn(Schedulers.io())
    }

    override fun dataCompleted() {
        mView?.showContent()
        val members = members
        val availability = availabilities
        configureList(members, availability)
        mView.setPageTitle(isNonSportGroup)
        if (isNonSportGroup) {
            mView?.setDefaultSpinnerText(isNonSportGroup)
            mView?.configureFilters(listOf(ALL_MEMBERS, ALL_GOING, ALL_MAYBE, ALL_NOT_GOING, ALL_UNKNOWN))
            mView?.setEmptySlate(isNonSportGroup)
        } else {
            mView?.configureFilters(listOf(ALL_PLAYERS, ALL_GOING, ALL_MAYBE, ALL_NOT_GOING, ALL_UNKNOWN))
            mView?.setDefaultSpinnerText(isNonSportGroup)
            mView?.setEmptySlate(isNonSportGroup)
        }
    }

    fun configureList(members: List<Member>, availabilities: List<Availability>) {
        mView?.configureList(members
                .filter { !excludedIds.contains(it.id) }
                .sortedBy {
                    if (prefs != null) {
                        if (prefs!!.isMemberSortOrderFirstName) it.firstName
                                ?: it.lastName else it.lastName
                    } else it.lastName
                }, availabilities)
    }

    override fun hasData(): Boolean {
        // Members without any availability records still count as no data.
        return members.isNotEmpty() && availabilities.isNotEmpty()
    }

    /**
     * Each status filter uses the first availability whose memberId matches, so a member without a
     * record is dropped from all four status filters. Only the two "All" labels keep every member.
     */
    fun onFilterSelected(filter: String) {
        when (filter) {
            ALL_PLAYERS,
            ALL_MEMBERS -> configureList(members, availabilities)
            ALL_GOING -> {
                configureList(
                        members.filter {
                            availabilities.firstOrNull { availability -> availability.memberId == it.id }?.isAvailable == true
                        },
                        availabilities)
            }
            ALL_MAYBE -> {
                configureList(
                        members.filter {
                            availabilities.firstOrNull { availability -> availability.memberId == it.id }?.isMaybeAvailable == true
                        },
                        availabilities)
            }
            ALL_NOT_GOING -> {
                configureList(
                        members.filter {
                            availabilities.firstOrNull { availability -> availability.memberId == it.id }?.isNotAvailable == true
                        },
                        availabilities)
            }
            else -> {
                // This branch handles ALL_UNKNOWN and also any unrecognised filter string.
                configureList(
                        members.filter {
                            availabilities.firstOrNull { availability -> availability.memberId == it.id }?.isUnknown == true
                        },
                        availabilities)
            }
        }
    }

    internal fun onGetDataError(t: Throwable) {
        // The ids go into the message so a logged failure can be traced to its team and event.
        val errorMessage = String.format("Error getting Select Lineup data. teamId: %1\$s. eventId: %2\$s. excludeIds: %3\$s", teamId, eventId, excludedIds)
        Lumberjack().log(errorMessage, t, "SelectLineupPresenter")
    }

}
