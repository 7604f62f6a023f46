/*
 * Binds the edit-assignment screen's views to a stream of UI events and redraws those views from
 * each EditAssignmentViewState. setUpWithRootView must run first, because it looks up the views
 * and menu items that getEventsObservable and render read. User input leaves through one merged
 * observable. Part of it comes from view bindings, and the rest is pushed into relay by touch
 * listeners, dialogs, navigation and suggestion clicks. New states come back through render, which
 * opens dialogs, preloads the interstitial and navigates based on state flags, then reports
 * through relay that it has acted on them.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.ui

import android.content.DialogInterface
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.cyratia.cyratia.R
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.AdInterstitialViewed
import com.cyratia.cyratia.base.extensions.excludeEmojisFromInput
import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.interstitial.InterstitialAd
import com.cyratia.cyratia.core.advertising.interstitial.showOrClose
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.core.views.Renderer
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.features.schedule.assignments.adapter.SuggestedAssignmentAdapter
import com.cyratia.cyratia.features.schedule.assignments.editassignment.AssignedInterstitialState
import com.cyratia.cyratia.features.schedule.assignments.editassignment.EditAssignmentViewState
import com.cyratia.cyratia.features.schedule.assignments.editassignment.NavigationState
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ScheduleAssignmentsUiEvent
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ScheduleAssignmentsUiEvent.AssignmentVolunteerClickedEvent
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ScheduleAssignmentsUiEvent.DeleteAssignmentClickedUiEvent
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ScheduleAssignmentsUiEvent.DeleteAssignmentDialogEvent.DeleteChangesDialogIsDismissedEvent
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ScheduleAssignmentsUiEvent.DeleteAssignmentDialogEvent.DeleteChangesDialogIsShowingEvent
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ScheduleAssignmentsUiEvent.DeleteAssignmentDialogEvent.DeleteChangesDialogSelectedOptionEvent
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ScheduleAssignmentsUiEvent.DeleteChangesDialogOptions
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ScheduleAssignmentsUiEvent.DiscardChangesDialogEvent
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ScheduleAssignmentsUiEvent.DiscardChangesDialogEvent.DiscardChangesDialogIsDismissedUiEvent
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ScheduleAssignmentsUiEvent.DiscardChangesDialogEvent.DiscardChangesDialogSelectedUiEvent
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ScheduleAssignmentsUiEvent.DiscardChangesDialogOptions
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ScheduleAssignmentsUiEvent.NavigationStateReceived
import com.cyratia.cyratia.features.schedule.assignments.editassignment.model.ScheduleAssignmentsUiEvent.SaveAssignmentClickedUiEvent
import com.cyratia.cyratia.features.schedule.assignments.model.AssignmentSuggestionSelectedEvent
import com.cyratia.cyratia.navigation.Router
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope

/**
 * Registers itself as the suggestion adapter's listener, so taps on a suggestion row arrive in
 * onSuggestedAssignmentClicked.
 */
class EditAssignmentRenderer @Inject constructor(
    val router: Router,
    private val cyraTiaAnalytics: CyraTiaAnalytics
) : Renderer<EditAssignmentViewState>(), SuggestedAssignmentAdapter.Listener {
    private val suggestionAdapter = SuggestedAssignmentAdapter(this)

    /**
     * These lateinit views and menu items are assigned only in setUpWithRootView. Calling
     * getEventsObservable or render before that throws UninitializedPropertyAccessException.
     */
    private lateinit var assignmentDescription: TextInputLayout
    private lateinit var assignmentVolunteer: TextInputLayout
    private lateinit var assignmentToolbar: Toolbar
    private lateinit var toolbarSaveMenuItem: MenuItem
    private lateinit var toolbarDeleteMenuItem: MenuItem
    /**
     * Holds the same view that setUpWithRootView also fetches as the RecyclerView. This reference
     * is used only to toggle its visibility.
     */
    private lateinit var tempSuggestionLIst: View
    private lateinit var assignmentBaseContainer: BaseContainerView
    private lateinit var assignmentVolunteerOverlay: View
    /**
     * Created at most once per renderer instance, the first time a state asks for the assigned
     * interstitial. It is kept so that a later exit state can show the ad that was already
     * preloaded.
     */
    private var interstitialToShow: InterstitialAd? = null

    /**
     * Shared by the volunteer overlay and the root view, so touching either one ends description
     * editing.
     */
    private val descriptionFocusRemoverOnTouchListener = OnTouchListener { _, motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            clearDescriptionFocus()
        }

        // Returning false leaves the touch unconsumed. The overlay still receives the click that
        // becomes AssignmentVolunteerClickedEvent.
        false
    }

    /**
     * Merges relay with the direct view bindings. RxBinding's textChanges emits the current text
     * as soon as it is subscribed, so the first description event reflects whatever the field
     * holds at that moment.
     */
    override fun getEventsObservable(): Observable<UiEvent> =
        Observable.merge(
            listOf(
                relay,
                assignmentVolunteerOverlay.clicks()
                    .map { AssignmentVolunteerClickedEvent },
                assignmentDescription.editText?.textChanges()?.map {
                    // setText calls made by render also pass through here. A programmatic
                    // description update therefore comes back as an UpdateDescriptionEvent with
                    // the same text.
                    ScheduleAssignmentsUiEvent.UpdateDescriptionEvent(it.toString())
                },
                toolbarSaveMenuItem.clicks()
                    .map { assignmentDescription.editText?.text?.toString() }
                    .map { uiDescription ->
                        SaveAssignmentClickedUiEvent(uiDescription)
                    },
                toolbarDeleteMenuItem.clicks()
                    .map { DeleteAssignmentClickedUiEvent }
            )
        )

    /**
     * Must run before the event observable is requested and before any state is rendered.
     */
    override fun setUpWithRootView(fragment: Fragment, view: View) {
        super.setUpWithRootView(fragment, view)
        assignmentDescription = view.findViewById(R.id.assignment_description_til)
        assignmentVolunteer = view.findViewById(R.id.assignment_member)
        assignmentToolbar = view.findViewById(R.id.assignment_toolbar)
        assignmentVolunteerOverlay = view.findViewById(R.id.assignment_member_overlay)
        tempSuggestionLIst = view.findViewById(R.id.description_suggestion_list)
        assignmentBaseContainer = view.findViewById(R.id.baseContainer_edit_assignment)

        // description_suggestion_list is looked up a second time as a RecyclerView so the adapter
        // and a vertical layout manager can be attached to it.
        val recyclerView: RecyclerView = view.findViewById(R.id.description_suggestion_list)
        recyclerView.adapter = suggestionAdapter
        recyclerView.layoutManager = LinearLayoutManager(view.context)

        assignmentDescription.editText?.excludeEmojisFromInput()

        assignmentToolbar.inflateMenu(R.menu.menu_schedule_assignment)
        toolbarSaveMenuItem = assignmentToolbar.menu.findItem(R.id.action_save)
        toolbarDeleteMenuItem = assignmentToolbar.menu.findItem(R.id.action_delete)
        // Sends the current text with the exit request. That lets the state side compare it
        // against the saved description, for example to decide whether to ask about discarding
        // changes.
        assignmentToolbar.setNavigationOnClickListener {
            val description: String? = assignmentDescription.editText?.text?.toString()
            relay.accept(ScheduleAssignmentsUiEvent.ExitAssignmentClickedUiEvent(description))
        }

        assignmentDescription.editText?.let {
            // Reports focus gained on ACTION_DOWN. It returns false so the EditText still handles
            // the touch normally and places the cursor.
            it.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    relay.accept(ScheduleAssignmentsUiEvent.AssignmentDescriptionFocusChanged(true))
                }
                false
            }
        }
        assignmentVolunteerOverlay.setOnTouchListener(descriptionFocusRemoverOnTouchListener)
        // Touches that reach the root view itself also clear description focus and hide the
        // keyboard.
        view.setOnTouchListener(descriptionFocusRemoverOnTouchListener)
    }

    /**
     * Redraws the whole screen from one state. Every view property is set on each call, and side
     * effects such as dialogs, ad preload and navigation are guarded so that repeated renders do
     * not repeat them. rootView!! requires setUpWithRootView to have run.
     */
    override fun render(state: EditAssignmentViewState) {
        val context = rootView!!.context
        if (state.hasInitialized) {
            assignmentBaseContainer.showContent()
        } else {
            assignmentBaseContainer.showLoading()
        }

        toolbarDeleteMenuItem.isVisible = state.showDeleteButton

        val descriptionState = state.descriptionState
        val viewDescription = assignmentDescription.editText?.text?.toString() ?: ""
        // Writes the state's text into the field only when the user is not typing and the two
        // texts differ. Example: state "Snacks", field "Snack", not editing, so setText("Snacks")
        // runs and textChanges then echoes UpdateDescriptionEvent("Snacks"). A second pass finds
        // the texts equal and skips, which stops the echo from repeating. State null with an empty
        // field compares "" to "" and does nothing.
        if (!state.userIsEditingDescription &&
            viewDescription != descriptionState.description.orEmpty()
        ) {
            assignmentDescription.editText?.setText(descriptionState.description)
        }
        assignmentDescription.isEnabled = descriptionState.enabled
        // The clear-text end icon is offered only while the field is editable.
        if (descriptionState.enabled) {
            assignmentDescription.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        } else {
            assignmentDescription.endIconMode = TextInputLayout.END_ICON_NONE
        }

        // A null error from the state clears any error shown on the field.
        assignmentDescription.error = descriptionState.descriptionError?.getText(context)

        tempSuggestionLIst.isVisible = descriptionState.showSuggestionList
        // The adapter receives suggestions only while the list is visible, so a hidden list keeps
        // its last contents.
        if (descriptionState.showSuggestionList) {
            suggestionAdapter.setSuggestionsIfNew(descriptionState.filteredAssignments)
        }

        val volunteerSate = state.volunteerSate
        // The volunteer field shows text only. Taps on it are caught by the overlay, whose enabled
        // flag below controls whether selection is possible.
        assignmentVolunteer.editText?.setText(volunteerSate.selectedMemberNameToDisplay.getText(context))
        assignmentVolunteerOverlay.isEnabled = volunteerSate.enableVolunteerSelection
        // The drop-down arrow in the end position signals that a volunteer can be picked. Passing
        // 0 for every position removes all compound drawables.
        if (volunteerSate.enableVolunteerSelection) {
            assignmentVolunteer.editText?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_menu_down_grey600_24dp,
                0
            )
        } else {
            assignmentVolunteer.editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        val discardChangesDialogState = state.discardChangesDialogState
        // showDiscardChangesDialog immediately reports DiscardChangesDialogIsShowingUiEvent. Once
        // the state reflects isShowing, later renders skip this branch and do not stack a second
        // dialog.
        if (discardChangesDialogState.showDialog && !discardChangesDialogState.isShowing) {
            showDiscardChangesDialog()
        }

        val deleteDialogState = state.deleteDialogState
        if (deleteDialogState.showDialog && !deleteDialogState.isShowing) {
            showConfirmDeleteDialog()
        }

        // The null check limits creation to one interstitial. If provideInterstitialAd returns
        // null, the field stays null and the next render with this state tries again.
        if (interstitialToShow == null && state.assignedInterstitialState is AssignedInterstitialState.ShowAssignedInterstitialState) {
            val adContext: AdContext =
                (state.assignedInterstitialState as AssignedInterstitialState.ShowAssignedInterstitialState).adContext
            val adRequest: AdRequest.InterstitialAdRequest =
                (state.assignedInterstitialState as AssignedInterstitialState.ShowAssignedInterstitialState).adRequest
            val cyraTiaApplication = context.applicationContext as CyraTiaApplication
            // The interstitial gets app prefs from the application, so the application context
            // must be a CyraTiaApplication.
            interstitialToShow = adContext.provideInterstitialAd(context, adRequest, cyraTiaApplication.appPrefs)?.apply {
                // Preloading starts here so the ad can be ready by the time a
                // ShowInterstitialAndExitWithNavResult state arrives. GlobalScope means the
                // preload is not tied to this screen's lifecycle.
                preload(GlobalScope, AdBidder.allBidders())
            }
        }

        // Every navigating branch first sends NavigationStateReceived. render acts on whatever
        // navigation state it is given, so a later render with the same state would otherwise
        // navigate again.
        when (val navigationState = state.navigationState) {
            NavigationState.NoNavigation -> { /* Do nothing */ }
            is NavigationState.NavigateToDestination -> {
                relay.accept(NavigationStateReceived)
                router.navigateTo(navigationState.destination)
            }
            NavigationState.RouteBack -> {
                relay.accept(NavigationStateReceived)
                router.back()
            }
            is NavigationState.RouteBackWithNavResult -> {
                relay.accept(NavigationStateReceived)
                router.back(navigationState.navResult)
            }
            is NavigationState.ShowInterstitialAndExitWithNavResult -> {
                relay.accept(NavigationStateReceived)

                // The router goes back with the result from onClosed instead of right away, so
                // leaving the screen waits for the ad flow.
                interstitialToShow.showOrClose(
                    fragment?.activity,
                    onDisplay = {
                        cyraTiaAnalytics.track(AdInterstitialViewed(AdInterstitialViewed.ScreenName.SCHEDULE), null)
                    },
                    onClosed = {
                        router.back(navigationState.navResult)
                    }
                )
            }
        }

    }

    /**
     * Errors passed here are ignored. Description errors reach the user through
     * descriptionState.descriptionError in render instead.
     */
    override fun renderError(message: String?) = Unit

    /**
     * Preconditions: member_id, team_id, event_id and assignment_id must all be present as
     * Strings, and requestCode must be non-null. Otherwise the casts or !! throw.
     */
    override fun getInitialEvent(argMap: Map<String, *>, requestCode: Int?): UiEvent {
        val memberId = argMap["member_id"] as String
        val teamId = argMap["team_id"] as String
        val eventId = argMap["event_id"] as String
        val assignmentId = argMap["assignment_id"] as String
        return ScheduleAssignmentsUiEvent.InitEvent(memberId, teamId, eventId, assignmentId, requestCode!!)

    }

    /**
     * Focus is cleared first, so the focus-lost event is sent before the selection event.
     */
    override fun onSuggestedAssignmentClicked(suggestedAssignment: SuggestedAssignment) {
        clearDescriptionFocus()
        relay.accept(AssignmentSuggestionSelectedEvent(suggestedAssignment))
    }

    /**
     * Hides the keyboard, reports focus lost, and then drops focus from the description field.
     */
    private fun clearDescriptionFocus() {
        Utils.hideKeyboard(rootView?.context, assignmentDescription)
        relay.accept(ScheduleAssignmentsUiEvent.AssignmentDescriptionFocusChanged(false))
        assignmentDescription.clearFocus()
    }

    private fun showDiscardChangesDialog() {
        // If the fragment has no context, nothing is sent and no dialog opens. The state then
        // still asks for the dialog without it showing, so the next render tries again.
        val context = fragment?.context ?: return
        relay.accept(DiscardChangesDialogEvent.DiscardChangesDialogIsShowingUiEvent)
        // Calling dismiss from a button also triggers the dismiss listener. A button tap therefore
        // produces both a selection event and a dismissed event, while back or an outside tap
        // produces only the dismissed event.
        AlertDialog.Builder(context)
            .setMessage(R.string.global_discard_prompt)
            .setPositiveButton(R.string.global_discard) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                relay.accept(DiscardChangesDialogSelectedUiEvent(DiscardChangesDialogOptions.DiscardClicked))
            }
            .setNegativeButton(R.string.global_keep_editing) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                relay.accept(DiscardChangesDialogSelectedUiEvent(DiscardChangesDialogOptions.KeepEditingClicked))
            }
            .setOnDismissListener {
                relay.accept(DiscardChangesDialogIsDismissedUiEvent)
            }
            .create()
            .show()
    }

    /**
     * Uses the same show-once handshake as the discard dialog, with its own showing, selection and
     * dismissed events so the two dialog states stay independent.
     */
    private fun showConfirmDeleteDialog() {
        val context = fragment?.context ?: return
        relay.accept(DeleteChangesDialogIsShowingEvent)
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.assignments_delete_title))
            .setMessage(R.string.assignments_delete_message)
            .setPositiveButton(R.string.assignments_delete_message_delete) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                relay.accept(DeleteChangesDialogSelectedOptionEvent(DeleteChangesDialogOptions.DeleteClicked))
            }
            .setNegativeButton(R.string.assignments_delete_message_cancel) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                relay.accept(DeleteChangesDialogSelectedOptionEvent(DeleteChangesDialogOptions.CancelDeleteClicked))
            }
            .setOnDismissListener {
                relay.accept(DeleteChangesDialogIsDismissedEvent)
            }
            .create()
            .show()
    }

}
