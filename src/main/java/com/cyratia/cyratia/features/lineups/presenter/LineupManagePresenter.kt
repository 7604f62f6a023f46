/*
 * Loads one event's lineup and its team context, then drives a view that either shows the lineup
 * or lets managers build and edit it. getData runs the wrapper fetch on the io scheduler and
 * caches every result in fields; dataCompleted then reads those fields to pick the list, view-only
 * or empty-state layout. Added players flow from onAddPlayersClicked through handleSelectedMembers
 * into configureList. Saving goes through the publish or notify dialogs to wrapper callbacks that
 * finish the view. setup must be called before any method that touches wrapper, because wrapper is
 * lateinit.
 */
package com.cyratia.cyratia.features.lineups.presenter

import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.models.snapi.EmailAddress
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.EventLineup
import com.cyratia.cyratia.core.models.snapi.EventLineupEntry
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.SportPosition
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.mvp.BasePresenter
import com.cyratia.cyratia.features.lineups.view.LineupManageDataWrapper
import com.cyratia.cyratia.features.lineups.view.LineupManageDataWrapper.GetDataResult
import com.cyratia.cyratia.features.lineups.view.LineupManageView
import com.cyratia.cyratia.features.lineups.view.SelectLineupActivity
import com.cyratia.cyratia.lumberjack.Lumberjack
import rx.Observable
import rx.schedulers.Schedulers

class LineupManagePresenter(private val teamId: String, private val roleId: String, private val eventId: String): BasePresenter<LineupManageView>() {

    private var team: Team? = null
    private var sport: Sport? = null
    private var sportPositions: List<SportPosition>? = null
    private var members: List<Member> = emptyList()
    private var plan: Plan? = null
    private var teamPrefs: TeamsPreference? = null
    private var event: Event? = null
    private var eventLineup: EventLineup? = null
    private var eventLineupEntries: List<EventLineupEntry>? = null
    private var ownerEmailAddresses: List<EmailAddress>? = null
    private var role: TeamRole? = null
    private var isNonSportGroup: Boolean = false
    private lateinit var wrapper: LineupManageDataWrapper
    /**
     * Member ids picked in this session; they are only ever added. While this list is empty,
     * dataCompleted may show the empty slate.
     */
    private val membersInLineup: MutableList<String> = ArrayList()
    private var showAvailability: Boolean = true
    /**
     * Starts true, so the screen stays read-only until onGetDataSuccess evaluates the loaded role.
     */
    private var isViewOnly: Boolean = true

    /**
     * Snapshot of (memberName, label) for each loaded entry, in load order; hasChanged compares
     * the current list against it.
     */
    private val originalItems = mutableListOf<Pair<String, String>>()

    fun setup(wrapper: LineupManageDataWrapper) {
        this.wrapper = wrapper
    }

    override fun getData(forceRefresh: Boolean): Observable<*> {
        mView?.showLoading()

        // The callable both fetches and writes the cached fields; the emitted value is the raw
        // GetDataResult.
        return Observable.fromCallable {
            var param = LineupManageDataWrapper.GetDataParam(eventId, roleId, true)
            val result = wrapper.getData(param)

            // A Failure is only logged; team stays null, so hasData keeps returning false.
            when (result) {
                is GetDataResult.Success -> onGetDataSuccess(result)
                is GetDataResult.Failure -> onGetDataFailure(result)
            }

            result
        }.subscribeOn(Schedulers.io())
    }

    private fun onGetDataFailure(result: GetDataResult.Failure) {
        Lumberjack().log("Error getting event lineup data", result.throwable, "LineupManagePresenter")
    }

    private fun onGetDataSuccess(result: GetDataResult.Success) {
        this.team = result.team
        this.sport = result.sport
        this.sportPositions = result.sportPositions
        this.plan = result.plan
        this.teamPrefs = result.teamPreferences
        this.members = result.members
        this.event = result.event
        this.eventLineup = result.eventLineup
        this.eventLineupEntries = result.eventLineupEntries
        this.ownerEmailAddresses = result.ownerEmails
        this.role = result.role

        val sport = result.sport
        this.isNonSportGroup = sport.isNonSportGroup

        // Both the team preference and the event flag must be true; a null on either side yields
        // false.
        this.showAvailability = this.teamPrefs?.isAvailabilitiesEnabled == true && this.event?.tracksAvailability == true

        // Records the loaded entries in order, so hasChanged can detect both edits and reordering.
        this.eventLineupEntries?.forEach {
            originalItems.add(Pair(it.memberName, it.label))
        }

        // Only managers and owners can edit the lineup
        isViewOnly = role?.isManagerOrOwner == false
    }

    override fun dataCompleted() {
        // Labels go in entry order; a null entry list sends an empty label list.
        mView?.handlePresetPositions(sportPositions, eventLineupEntries?.map {
            it.label
        } ?: emptyList())

        if (eventLineupEntries?.isNotEmpty() == true) {
            // Fill in missing photo links from the matching team members
            eventLineupEntries?.forEach {
                // first throws NoSuchElementException if an entry's memberId matches no loaded
                // member.
                val member = members.first { member -> member.id == it.memberId }

                if (it.memberPhotoLink.isEmpty() && member.hasPicture) {
                    it.memberPhotoLink = member.memberPhotoLink
                }
            }

            // The !! assumes a lineup was loaded whenever entries exist.
            mView?.configureList(eventLineup!!.id, eventLineupEntries?.toMutableList() ?: mutableListOf(), showAvailability, isViewOnly)

            mView?.showContent()

            if(isViewOnly) {
                mView?.hideEdit()
                mView?.hideMenu()
            }
            else {
                mView?.showMenu()
                // When the lineup is editable, refresh is turned off while the list is shown.
                mView?.setRefreshEnabled(false)

                if(eventLineup?.isPublished == false) {
                    mView?.showPublishSnackbar()
                }
            }
        } else if (membersInLineup.isEmpty()) {
            if (isNonSportGroup) {
                mView?.setEmptySlateNonSports()
            }
            else {
                mView?.setEmptySlateSports()
            }

            mView?.hideMenu()
            mView?.setRefreshEnabled(true)
            mView?.showEmpty()
        }

        // Runs after either branch, so editors can add players even from the empty slate.
        if(isViewOnly == false) {
            mView?.enableAddPlayers()
        }
    }

    override fun hasData(): Boolean {
        return this.team != null
    }

    fun onAddPlayersClicked() {
        val selectedMemberIds = ArrayList<String>()

        mView?.getEventLineupEntries()?.forEach({ item ->
            selectedMemberIds.add(item.memberId)
        })

        // Passes the ids already listed along with request code 200, and the picker returns its
        // selection under that code.
        mView?.startViewForResult(SelectLineupActivity::class.java, SelectLineupActivity.newBundle(teamId, eventId, selectedMemberIds, showAvailability), 200)
    }

    fun handleSelectedMembers(selectedMembers: List<String>) {
        // An empty selection leaves the list and the refresh state untouched.
        if(selectedMembers.isNotEmpty()) {
            membersInLineup.addAll(selectedMembers)

            configureList(selectedMembers, mView?.getEventLineupEntries())

            mView?.setRefreshEnabled(false)
        }
    }

    fun configureList(selectedMembers: List<String>, existingEntries: List<EventLineupEntry>?) {
        val entries: MutableList<EventLineupEntry> = ArrayList()

        // If we're updating, only new members should be included in the entries that are sent
        // to the lineup manage screen
        val newMemberIds = mutableListOf<String>()
        // Example: if A and B are already listed and A, B, C are selected, only C goes into
        // newMemberIds.
        selectedMembers.forEach({ memId ->
            val item = existingEntries?.firstOrNull {
                it.memberId == memId
            }

            if (item == null) {
                newMemberIds.add(memId)
            }
        })

        newMemberIds.forEach({ memberId ->
            val member = members.firstOrNull { it.id == memberId }

            if (member != null) {
                // The order number counts only within this new batch: new members C and D get 1
                // and 2. Ids with no matching member are skipped, so the numbering stays
                // contiguous.
                val entry = EventLineupEntry("", member.fullName, entries.count() + 1, member.memberPhotoLink, teamId, eventId, member.id, "", "3")

                entries.add(entry)
            }
        })

        // Throws if no lineup was loaded, because eventLineup is force-unwrapped.
        mView?.configureList(eventLineup!!.id, entries, showAvailability, isViewOnly)

        mView?.showContent()
        mView?.showMenu()
    }

    fun onCloseClicked(hasChanged: Boolean) {
        // With no view, isEmptyViewShowing gives null rather than false, so the code takes the
        // finish path.
        if(hasChanged && mView?.isEmptyViewShowing() == false) {
            mView?.showConfirmDiscardDialog()
        }
        else {
            mView?.finishView()
        }
    }

    fun onSave() {
        // Check if the lineup is published before displaying a dialog of "should we notify"?
        if(eventLineup?.isPublished != false) {  // If this lineup is published, then it's safe to ask about notifications
            mView?.displayNotifyDialog()
        }
        else {
            mView?.displayPublishDialog()
        }
    }

    fun publishAndSave() {
        eventLineup?.let {
            wrapper.publish(it, ::onPublishComplete)
        }
    }

    internal fun onPublishComplete(lineup: EventLineup?, throwable: Throwable?) {
        // On failure nothing happens and the screen stays open for another try.
        if(throwable == null) {
            eventLineup = lineup
            // After publishing, the save always notifies.
            saveLineup(true)
        }
    }

    fun saveLineup(notify: Boolean) {
        val entries = mView?.getEventLineupEntries() ?: emptyList<EventLineupEntry>()

        // The save is silently skipped if either the event or the lineup was never loaded.
        event?.let { currentEvent ->
            eventLineup?.let { lineup ->
                wrapper.saveLineup(notify, currentEvent, lineup, entries, role?.parentId, ::onSaveLineupComplete)
            }
        }
    }

    internal fun onSaveLineupComplete(throwable: Throwable?) {
        if(throwable == null) {
            mView?.setViewResult(BaseMVPActivity.RESULT_UPDATED)
            mView?.finishView()
        }
    }

    fun onDeleteClicked() {
        eventLineup?.let {
            wrapper.deleteLineup(it, ::onDeleteLineupComplete)
        }
    }

    /**
     * Only a successful delete reports RESULT_UPDATED, but the view closes on both success and
     * failure.
     */
    internal fun onDeleteLineupComplete(throwable: Throwable?) {
        if(throwable == null) {
            mView?.setViewResult(BaseMVPActivity.RESULT_UPDATED)
        }

        mView?.finishView()
    }

    /**
     * Compares by position. Cached [(Ann, GK)] against current [(Ann, DF)] returns true, and so
     * does swapping two entries; fields other than name and label are ignored.
     */
    fun hasChanged(eventLineupEntries: List<EventLineupEntry>): Boolean {
        if(eventLineupEntries.size != originalItems.size) {
            return true
        }

        eventLineupEntries.forEachIndexed { i, entry ->
            val originalItem = originalItems.get(i)

            if(entry.memberName != originalItem.first ||
                entry.label != originalItem.second) {

                return true
            }
        }

        return false
    }

    fun onPositionClicked(entry: EventLineupEntry) {
        // Passes the entry's own details together with the screen-wide availability setting to the
        // position selector.
        mView?.displayPositionSelector(entry.memberId, entry.label, entry.memberName, entry.memberPhotoLink, entry.availabilityStatusCode, showAvailability)
    }
}
