/*
 * Binds the create-assignment screen's views to one stream of UI events and redraws those views
 * from each view state. setUpWithRootView looks up the views, attaches the suggestion adapter and
 * installs the listeners that push events into relay. getEventsObservable reads fields that
 * setUpWithRootView assigns, so setUpWithRootView must run first. render mirrors the description,
 * error, suggestions, volunteer field and interstitial choice, then acts on the navigation state
 * after reporting that it was received. Suggestion taps and touches outside the description both
 * clear its focus before any further event is sent.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.ui

import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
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
import com.cyratia.cyratia.core.advertising.interstitial.InterstitialAd
import com.cyratia.cyratia.core.advertising.interstitial.showOrClose
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.core.views.Renderer
import com.cyratia.cyratia.features.schedule.assignments.adapter.SuggestedAssignmentAdapter
import com.cyratia.cyratia.features.schedule.assignments.createassignment.CreateAssignmentViewState
import com.cyratia.cyratia.features.schedule.assignments.createassignment.CreateNavigationState
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.CreateNavigationStateReceivedEvent
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.DescriptionFocusChangedEvent
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.DescriptionTextWatcherUpdateEvent
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.ExitNewAssignmentClickedEvent
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.InitCreateAssignmentEvent
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.SaveNewAssignmentClickedEvent
import com.cyratia.cyratia.features.schedule.assignments.createassignment.model.VolunteerClickedEvent
import com.cyratia.cyratia.features.schedule.assignments.model.AssignmentSuggestionSelectedEvent
import com.cyratia.cyratia.navigation.Router
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope

class CreateAssignmentRenderer @Inject constructor(
    val router: Router,
    private val cyraTiaAnalytics: CyraTiaAnalytics
) : Renderer<CreateAssignmentViewState>(), SuggestedAssignmentAdapter.Listener {

    private lateinit var assignmentToolbar: Toolbar
    private lateinit var assignmentVolunteer: TextInputLayout
    private lateinit var assignmentDescription: TextInputLayout
    private lateinit var assignmentVolunteerOverlay: View
    private lateinit var suggestionListLayout: View

    /**
     * Ad built in render for the state's current ad unit. It is kept across renders, so a new ad
     * is built only when the unit id changes; it is null when no ad applies.
     */
    private var interstitialToShow: InterstitialAd? = null

    /**
     * Passes this renderer as the listener, so taps on suggestions reach
     * onSuggestedAssignmentClicked.
     */
    private val suggestionAdapter = SuggestedAssignmentAdapter(this)

    private lateinit var toolbarSaveMenuItem: MenuItem

    override fun getEventsObservable(): Observable<UiEvent> {

        // Reads the description text at the moment of the click, not from the view state.
        val saveNewAssignmentEvents = toolbarSaveMenuItem.clicks()
            .map { assignmentDescription.editText?.text?.toString() }
            .map { SaveNewAssignmentClickedEvent(it!!) }

        val volunteerClickedEvents = assignmentVolunteerOverlay.clicks()
            .map { VolunteerClickedEvent }

        // Uses RxBinding textChanges, which also emits the field's current text on subscription.
        // Stays null when the layout has no edit text.
        val descriptionEvent = assignmentDescription.editText?.let {
            it.textChanges()
                .map { descText -> DescriptionTextWatcherUpdateEvent(descText.toString()) }
        }

        // Merging relay in puts events pushed from listeners and from render (focus, exit,
        // suggestion, navigation received) into the same stream as the bound clicks and text.
        return Observable.merge(
            listOf(
                relay,
                saveNewAssignmentEvents,
                volunteerClickedEvents,
                descriptionEvent
            )
        )
    }

    override fun setUpWithRootView(fragment: Fragment, view: View) {
        super.setUpWithRootView(fragment, view)

        assignmentDescription = view.findViewById(R.id.assignment_description_til)
        assignmentVolunteer = view.findViewById(R.id.assignment_member)
        assignmentToolbar = view.findViewById(R.id.assignment_toolbar)
        assignmentVolunteerOverlay = view.findViewById(R.id.assignment_member_overlay)

        suggestionListLayout = view.findViewById(R.id.description_suggestion_list)
        // The same id is looked up twice: once as a plain View for visibility toggling in render,
        // and once as a RecyclerView to attach the adapter and layout manager.
        view.findViewById<RecyclerView>(R.id.description_suggestion_list).let {
            it.run {
                adapter = suggestionAdapter
                layoutManager = LinearLayoutManager(view.context)
            }
        }

        assignmentDescription.editText?.excludeEmojisFromInput()

        assignmentToolbar.inflateMenu(R.menu.menu_schedule_assignment)
        // The save item only exists after inflateMenu, so this lookup must stay after it.
        toolbarSaveMenuItem = assignmentToolbar.menu.findItem(R.id.action_save)

        // The back arrow sends the current text, or null without an edit text, so handling of
        // unsaved input happens on the state side.
        assignmentToolbar.setNavigationOnClickListener {
            val descriptionText = assignmentDescription.editText?.text?.toString()
            relay.accept(ExitNewAssignmentClickedEvent(descriptionText))
        }

        // Reports focus only on ACTION_DOWN, giving one event per gesture. Returning false leaves
        // the touch unconsumed, so the field still takes focus and places the cursor.
        assignmentDescription.editText?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                relay.accept(DescriptionFocusChangedEvent(true))
            }
            false
        }

        // Touches on the volunteer overlay or the root view drop description focus without
        // consuming the touch.
        assignmentVolunteerOverlay.setOnTouchListener(descriptionFocusRemoverOnTouchListener)
        view.setOnTouchListener(descriptionFocusRemoverOnTouchListener)
    }

    override fun render(state: CreateAssignmentViewState) {
        val context = rootView?.context!!

        // only overwrite the description text when it differs from the state
        when {
            // While the user is editing, the state's text is ignored. Otherwise it is written only
            // when it differs, which keeps the cursor in place and stops setText from firing
            // textChanges again. For example, a null description and an empty field compare as ""
            // == "", so nothing is written.
            !state.descriptionState.userIsEditingDescription -> {
                val descriptionText = assignmentDescription.editText?.text?.toString()
                if (descriptionText != (state.descriptionState.description
                        ?: "")
                ) {
                    assignmentDescription.editText?.setText(state.descriptionState.description)
                }
            }
        }

        val descriptionError = state.descriptionState.descriptionError
        if (descriptionError != null) {
            // Setting the error to null in the else branch clears any message left over from an
            // earlier render.
            assignmentDescription.error = descriptionError.getText(context)
        } else {
            assignmentDescription.error = null
        }

        suggestionListLayout.visibility = if (state.descriptionState.showSuggestionList) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The adapter is fed only while the list is shown; a hidden list keeps its last
        // suggestions.
        if (state.descriptionState.showSuggestionList) {
            suggestionAdapter.setSuggestionsIfNew(state.descriptionState.suggestedAssignments)
        }

        // unitId is null when there is no interstitial state or the request is not an AdRequest.
        // If it matches the held ad's unit id, including null against no ad, the held ad is kept
        // and is not preloaded again.
        val unitId = (state.interstitialState?.adRequest as? AdRequest)?.unitId
        if (interstitialToShow?.ad?.adUnitId != unitId) {
            val currentMember = state.initialData?.role
            // only supply an ad to interstitialToShow if the member can't manage the team
            interstitialToShow =
                if (unitId != null && currentMember != null && !currentMember.canManageTeam) {
                    with(state.interstitialState!!) {
                        adContext.provideInterstitialAd(
                            context,
                            adRequest,
                            (context.applicationContext as CyraTiaApplication).appPrefs
                        )
                    }
                } else {
                    null
                }?.apply {
                    // Preloading is launched on GlobalScope with every bidder from
                    // AdBidder.allBidders().
                    preload(GlobalScope, AdBidder.allBidders())
                }
        }

        // always update the volunteer to be in sync
        assignmentVolunteer.editText?.setText(
            state.volunteerState.volunteerNameToDisplay.getText(
                context
            )
        )

        // The overlay above the volunteer field catches its clicks. Disabling it and removing the
        // drop-down icon shows the field as fixed.
        assignmentVolunteerOverlay.isEnabled = state.volunteerState.enableVolunteer
        if (state.volunteerState.enableVolunteer) {
            assignmentVolunteer.editText?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_menu_down_grey600_24dp,
                0
            )
        } else {
            assignmentVolunteer.editText?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }

        // Each navigating branch first sends CreateNavigationStateReceivedEvent and only then
        // calls the router.
        when (val navState = state.navState) {
            CreateNavigationState.NoNavigation -> {
                // on purpose
            }
            CreateNavigationState.RouteBack -> {
                relay.accept(CreateNavigationStateReceivedEvent)
                router.back()
            }
            is CreateNavigationState.NavigateToDestination -> {
                relay.accept(CreateNavigationStateReceivedEvent)
                router.navigateTo(navState.destination)
            }
            is CreateNavigationState.RouteBackWithNavResult -> {
                relay.accept(CreateNavigationStateReceivedEvent)
                router.back(navState.navResult)
            }
            is CreateNavigationState.ShowInterstitialAndExitWithNavResult -> {
                relay.accept(CreateNavigationStateReceivedEvent)
                // Called even when interstitialToShow is null. Returning with the nav result
                // happens in onClosed, so it follows the ad, and the view is tracked only in
                // onDisplay.
                interstitialToShow.showOrClose(
                    fragment?.activity,
                    onDisplay = {
                        cyraTiaAnalytics.track(
                            AdInterstitialViewed(
                                AdInterstitialViewed.ScreenName.SCHEDULE
                            ),
                            null
                        )
                    },
                    onClosed = { router.back(navState.navResult) }
                )
            }
        }
    }

    override fun renderError(message: String?) {

    }

    /**
     * Expects string values under "member_id", "team_id" and "event_id" and a non-null
     * requestCode; a missing value throws here.
     */
    override fun getInitialEvent(argMap: Map<String, Any?>, requestCode: Int?): UiEvent {
        return InitCreateAssignmentEvent(
            roleId = argMap["member_id"] as String,
            teamId = argMap["team_id"] as String,
            eventId = argMap["event_id"] as String,
            requestCode = requestCode!!,
        )
    }

    override fun onSuggestedAssignmentClicked(suggestedAssignment: SuggestedAssignment) {
        // Focus is cleared first, so the keyboard hides and the focus-false event precedes the
        // selection event.
        clearDescriptionFocus()
        relay.accept(AssignmentSuggestionSelectedEvent(suggestedAssignment))
    }

    /**
     * Declared below its use in setUpWithRootView, but as a property it is initialised at
     * construction, before that method can run.
     */
    private val descriptionFocusRemoverOnTouchListener =
        View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                clearDescriptionFocus()
            }
            false
        }

    /**
     * Hides the keyboard, reports the lost focus to the state, then drops view focus, in that
     * order.
     */
    private fun clearDescriptionFocus() {
        Utils.hideKeyboard(rootView?.context, assignmentDescription)
        relay.accept(DescriptionFocusChangedEvent(false))
        assignmentDescription.clearFocus()
    }
}
