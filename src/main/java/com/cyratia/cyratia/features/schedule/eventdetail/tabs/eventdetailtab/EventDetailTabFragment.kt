/*
 * Renders the details tab of an event screen from an EventDetailViewModel shared with the parent
 * fragment, and sends user actions back to that model or to EventDetailNavigation. onViewCreated
 * prepares the map and the floating action menu, then subscribes every view-model LiveData to one
 * handler each. Each handler shows, hides or fills a single row or control, so state flows one way
 * from the model into the views. Taps on rows, menu items, the results row and the duplicate
 * button either call the view model or navigate. The binding and the map live only from
 * onCreateView to onDestroyView, and the map view is sent resume, pause and destroy in step with
 * the fragment.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.ampli.NavigationStarted
import com.cyratia.cyratia.api.helpers.DateHelper
import com.cyratia.cyratia.base.extensions.observeNonNull
import com.cyratia.cyratia.base.extensions.setVisibleOrGone
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.extensions.isConnected
import com.cyratia.cyratia.core.extensions.showNoInternetDialog
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayTextPluralRes
import com.cyratia.cyratia.core.models.snapi.Location
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.databinding.FragmentTabEventDetailBinding
import com.cyratia.cyratia.features.customviews.AvailabilitySelectorView
import com.cyratia.cyratia.features.nift.NiftBottomSheet
import com.cyratia.cyratia.features.schedule.directions.GetDirectionsBottomSheet
import com.cyratia.cyratia.features.schedule.directions.GetDirectionsLogic
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailNavigation
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailViewModel
import com.cyratia.cyratia.features.schedule.eventdetail.EventUtility
import com.cyratia.cyratia.features.schedule.eventdetail.customviews.EventDetailResultsRowView
import com.cyratia.cyratia.lumberjack.Lumberjack
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime
import javax.inject.Inject
import androidx.fragment.app.Fragment

/**
 * Hilt injects the navigation field. The view model is not injected here; it is looked up through
 * the parent fragment.
 */
@AndroidEntryPoint(Fragment::class)
class EventDetailTabFragment @Inject constructor() : Hilt_EventDetailTabFragment() {

    /**
     * Handles every screen change started from this tab: lineup, results, post-game report, live
     * view, location, opponent and event copy.
     */
    @Inject lateinit var navigation: EventDetailNavigation
    /**
     * Scoped to the parent fragment, so this tab reads the same instance and data as the parent.
     * The fragment must be hosted inside another fragment, because requireParentFragment throws an
     * IllegalStateException otherwise.
     */
    private val viewModel: EventDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared so that the destroyed
     * view hierarchy is not kept alive.
     */
    private var _binding: FragmentTabEventDetailBinding? = null
    /**
     * Throws if used outside the view lifecycle, for example from a callback that fires after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set only once getMapAsync delivers the map, and reset in onDestroyView. While it is null,
     * onMapState hides the map area.
     */
    private var googleMap: GoogleMap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTabEventDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The user must pull 250 before a refresh is triggered.
            eventDetailSwipeRefresh.setDistanceToTriggerSync(250)
            // MapView needs its lifecycle calls forwarded by hand. Passing null means no saved map
            // state is restored.
            eventDetailTabMapView.onCreate(null)
            // The callback runs later, so any map state emitted before it arrives was handled
            // while googleMap was still null.
            eventDetailTabMapView.getMapAsync { map ->
                with(map) {
                    mapType = GoogleMap.MAP_TYPE_NORMAL
                    with(uiSettings) {
                        isMapToolbarEnabled = false
                        isMyLocationButtonEnabled = false
                        // All gestures are off, so the map is a static preview. Taps still reach
                        // the click listener that onMapState installs.
                        isScrollGesturesEnabled = false
                        isZoomGesturesEnabled = false
                        setAllGesturesEnabled(false)
                    }
                    // Assigned after configuration, so onMapState never sees a map with gestures
                    // still enabled.
                    googleMap = map
                }

                // Replays the latest map state now that the map exists. Without this, a state
                // emitted earlier would leave the wrapper hidden until the next emission.
                viewModel.mapStateLiveData.value?.let { mapState ->
                    onMapState(mapState)
                }
            }
            // Tapping outside the menu closes it, and the menu always starts closed when the view
            // is built.
            eventDetailTabFabMenu.setClosedOnTouchOutside(true)
            eventDetailTabFabMenu.close(false)
        }
        // Observers are registered after the map callback is requested. An early map state is
        // still covered by the replay in the map callback.
        setupObservables()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // MapView requires its resume and pause calls from the host. Without them the map does not
        // render or release resources correctly.
        binding.eventDetailTabMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.eventDetailTabMapView.onPause()
    }

    /**
     * Everything that touches the binding runs before _binding is cleared, because the binding
     * getter throws afterwards.
     */
    override fun onDestroyView() {
        binding.eventDetailTabMapView.onDestroy()
        googleMap = null
        // Clears views injected by onAdContext so they do not outlive this view.
        binding.eventDetailTabAdRowLayoutContainer.removeAllViews()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Each observer uses viewLifecycleOwner, so observation stops with the view and a recreated
     * view gets fresh subscriptions. Each stream drives exactly one handler below.
     */
    private fun setupObservables() {
        with(viewModel) {
            isLoadingLiveData.observeNonNull(viewLifecycleOwner) { isLoading ->
                onLoadingState(isLoading)
            }
            mapStateLiveData.observeNonNull(viewLifecycleOwner) { mapState ->
                onMapState(mapState)
            }
            eventDateLiveData.observeNonNull(viewLifecycleOwner) { eventDate ->
                onEventDate(eventDate)
            }
            eventTimeAndColorLiveData.observeNonNull(viewLifecycleOwner) { eventTimeAndColor ->
                onEventTimeAndColor(eventTimeAndColor)
            }
            extraLabelLiveData.observeNonNull(viewLifecycleOwner) { extraLabel ->
                onExtraLabel(extraLabel)
            }
            availabilitySelectorStateLiveData.observeNonNull(viewLifecycleOwner) { state ->
                onAvailabilitySelectorState(state)
            }
            resultStateLiveData.observeNonNull(viewLifecycleOwner) { state ->
                onResultState(state)
            }
            availabilityNoteStateLiveData.observeNonNull(viewLifecycleOwner) { state ->
                onAvailabilityNoteState(state)
            }
            // Uses plain observe, so a null value reaches onArrivalTime, which hides the arrival
            // row.
            arrivalTimeLiveData.observe(viewLifecycleOwner) { formattedArrivalTime ->
                onArrivalTime(formattedArrivalTime)
            }
            locationStateLiveData.observeNonNull(viewLifecycleOwner) { state ->
                onLocationState(state)
            }
            // Only a non-null ad context reaches onAdContext.
            adContextLiveData.observeNonNull(viewLifecycleOwner) { adContext -> adContext?.let { onAdContext(it) } }
            myAssignmentsStateLiveData.observeNonNull(viewLifecycleOwner) { state ->
                onMyAssignmentsState(state)
            }
            notesLiveData.observeNonNull(viewLifecycleOwner) { notes ->
                onNotes(notes)
            }
            homeAwayStateLiveData.observeNonNull(viewLifecycleOwner) { state ->
                onHomeAwayState(state)
            }
            uniformLiveData.observeNonNull(viewLifecycleOwner) { uniform ->
                onUniform(uniform)
            }
            opponentStateLiveData.observeNonNull(viewLifecycleOwner) { state ->
                onOpponentState(state)
            }
            lineupStateLiveData.observeNonNull(viewLifecycleOwner) { state ->
                onLineUpState(state)
            }
            eventDetailTabFabStateLiveData.observeNonNull(viewLifecycleOwner) { state ->
                onFabState(state)
            }
            niftStateLiveData.observeNonNull(viewLifecycleOwner) { state ->
                onNiftState(state)
            }
            copyButtonLiveData.observeNonNull(viewLifecycleOwner) { state -> onCopyButtonState(state) }
        }
    }

    /**
     * Every handler reads the view model's current LiveData values at tap time rather than
     * capturing them here, so each tap acts on the latest state.
     */
    private fun setupListeners() {
        with(binding) {
            eventDetailSwipeRefresh.setOnRefreshListener {
                val context = requireContext()
                // When offline, the spinner is stopped by hand because no load runs that would
                // later report isLoading false through onLoadingState.
                if (context.isConnected()) {
                    viewModel.loadData(forceRefresh = true)
                } else {
                    eventDetailSwipeRefresh.isRefreshing = false
                    requireContext().showNoInternetDialog()
                }
            }
            eventDetailTabAvailabilitySelector.setAvailabilityListener(object :
                AvailabilitySelectorView.Listener {
                // The view model returns true when the choice was made after the availability
                // cutoff. The choice is still passed in, and the cutoff dialog is then shown.
                override fun onAvailabilityOptionSelected(availabilityOption: AvailabilityOption) {
                    val context = requireContext()
                    if (context.isConnected()) {
                        val selectedAvailabilityAfterCutoff =
                            viewModel.onAvailabilitySelected(availabilityOption)
                        if (selectedAvailabilityAfterCutoff) {
                            EventUtility.showAvailabilityCutOffDialog(context)
                        }
                    } else {
                        // When offline, the selector is put back to the option the view model
                        // still holds, so the screen does not show a choice that was never sent.
                        val state = viewModel.availabilitySelectorStateLiveData.value as AvailabilitySelectorState.ShowAvailabilitySelector
                        eventDetailTabAvailabilitySelector.setOptionSelected(state.option)
                        context.showNoInternetDialog()
                    }
                }
            })
            // The open or closed flag is passed to the view model. onFabState then shows the
            // dimming background from fabState.isMenuOpen.
            eventDetailTabFabMenu.setOnMenuToggleListener { viewModel.onClickFab(it) }

            // Tapping the dimmed background closes the menu with animation.
            eventDetailTabFabMenuBackground.setOnClickListener { eventDetailTabFabMenu.close(true) }

            eventDetailResultsRow.setListener(object : EventDetailResultsRowView.Listener {
                override fun onEventDetailResultClicked(result: ResultState) {
                    onEventDetailsResultsClicked(result)
                }
            })
            // Opens the note editor only while availability can still be changed and a note state
            // exists. Past the cutoff it shows the cutoff dialog instead. The menu closes in every
            // case.
            fabMenuItemAvailability.setOnClickListener {
                if (viewModel.isAvailabilityEnabled()) {
                    viewModel.availabilityNoteStateLiveData.value?.let {
                        showAvailabilityNoteEditDialog(it)
                    }
                } else {
                    EventUtility.showAvailabilityCutOffDialog(requireContext())
                }
                eventDetailTabFabMenu.close(false)
            }
            fabMenuItemAssignments.setOnClickListener {
                viewModel.selectAssignmentsTab()
                eventDetailTabFabMenu.close(false)
            }
            // Opens the lineup manager for published, unpublished and not-created lineups. A
            // hidden or missing lineup option does nothing, but the menu still closes.
            fabMenuItemLineup.setOnClickListener {
                (viewModel.eventDetailTabFabStateLiveData.value)?.let { fabState ->
                    when (fabState.lineUpFabOption?.lineupState) {
                        is LineupState.PublishedLineupState,
                        LineupState.UnpublishedLineupState,
                        LineupState.NotCreatedLineupState -> navigation.navigateToLineupManager(
                            viewModel.teamId,
                            viewModel.roleId,
                            viewModel.eventId
                        )

                        else -> {}
                    }
                }
                eventDetailTabFabMenu.close(false)
            }
            fabMenuItemGameResults.setOnClickListener {
                // Needs both edit permission and a result that is live, post-game report, past or
                // future. A cancelled or other result does nothing.
                if (viewModel.canEditResults()) {
                    (viewModel.eventDetailTabFabStateLiveData.value)?.let { fabState ->
                        when (fabState.gameResultsFabOption?.eventDetailsResult) {
                            is ResultState.Live,
                            is ResultState.PostGameReport,
                            is ResultState.InThePast,
                            is ResultState.InTheFuture -> navigation.navigateToEditResults(
                                viewModel.teamId,
                                viewModel.roleId,
                                viewModel.eventId,
                                "event_detail_edit_score"
                            )

                            else -> {}
                        }
                    }
                }
                eventDetailTabFabMenu.close(false)
            }
            // Repeating events go to the single-occurrence copy flow, and other events go to the
            // plain copy flow. Both get the game flag.
            fontButtonDuplicateEvent.setOnClickListener {
                if (viewModel.isRepeating()) {
                    navigation.navigateToCopySingleRepeatingEvent(
                        viewModel.teamId,
                        viewModel.roleId,
                        viewModel.eventId,
                        viewModel.isGame()
                    )
                } else {
                    navigation.navigateToCopyEvent(
                        viewModel.teamId,
                        viewModel.roleId,
                        viewModel.eventId,
                        viewModel.isGame()
                    )
                }
            }
        }
    }

    /**
     * Acts only when loading ends: it stops the pull spinner, swaps the loading view for content,
     * and sets which availability options can be chosen. A true value changes nothing here.
     */
    private fun onLoadingState(isLoading: Boolean) {
        if (!isLoading) {
            with(binding) {
                eventDetailSwipeRefresh.isRefreshing = false
                eventDetailLoading.visibility = View.GONE
                frameLayoutScheduleDetailContentWrapper.visibility = View.VISIBLE
                eventDetailTabAvailabilitySelector.updateOptionsSelectability(viewModel.isAvailabilityEnabled())
            }
        }
    }

    /**
     * Three states show the wrapper; Hidden and a not-yet-ready map hide it. Both placeholder
     * states show the same image branch, and only ShowAddressLatLng draws on the map.
     */
    private fun onMapState(mapState: MapState) {
        if (googleMap == null) {
            binding.eventDetailMapViewWrapper.visibility = View.GONE
            return
        }

        when (mapState) {
            MapState.Hidden -> {
                binding.eventDetailMapViewWrapper.visibility = View.GONE
            }
            is MapState.ShowAddressPlaceholderWhileLoadingAddress -> {
                with(binding) {
                    eventDetailMapViewWrapper.visibility = View.VISIBLE
                    eventDetailTabMapViewPlaceholderImage.apply {
                        visibility = View.VISIBLE
                        setImageResource(mapState.placeholderResId)
                    }
                }
            }
            is MapState.ShowAddressLatLng -> {
                binding.eventDetailMapViewWrapper.visibility = View.VISIBLE
                binding.eventDetailTabMapViewPlaceholderImage.visibility = View.GONE

                val latLng = mapState.latLng
                // Centres on the event coordinates at zoom level 16.
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16f)
                googleMap?.let { map ->
                    map.addMarker(MarkerOptions().position(latLng))
                    map.moveCamera(cameraUpdate)
                    // Replaces any previous click listener, so a tap always opens directions for
                    // the location in the most recent state.
                    map.setOnMapClickListener {
                        showGetDirectionsBottomSheet(mapState.location)
                    }
                }
                // Map clicks are only handled once real coordinates are shown.
                binding.eventDetailTabMapView.isClickable = true
            }
            is MapState.ShowAddressPlaceholder -> {
                with(binding) {
                    eventDetailMapViewWrapper.visibility = View.VISIBLE
                    eventDetailTabMapViewPlaceholderImage.apply {
                        visibility = View.VISIBLE
                        setImageResource(mapState.placeholderResId)
                    }
                }
            }
        }
    }

    private fun onEventDate(eventDate: DateTime) {
        val today = DateTime.now()
        // Adds the year only when the event falls in a different year than now. For example, an
        // event later this year shows the weekday, month and day, while one next year also ends
        // with ", yyyy".
        val datePattern = if (DateHelper.isSameYear(eventDate, today)) {
            "EEEE, MMMM d"
        } else {
            "EEEE, MMMM d, yyyy"
        }
        val dateText = eventDate.toString(datePattern)

        binding.eventDetailEventDate.text = dateText
    }

    /**
     * A null value leaves the previous time text and colour as they were.
     */
    private fun onEventTimeAndColor(eventTimeAndColor: EventTimeAndColor?) {
        if (eventTimeAndColor != null) {
            // The time text is resolved against the current context, so it follows the active
            // locale.
            binding.textViewScheduleTime.text = eventTimeAndColor.timeText.getText(requireContext())
            binding.textViewScheduleTime.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    eventTimeAndColor.colorRes
                )
            )
        }
    }

    /**
     * A null, empty or whitespace-only label hides the row. Any other value is shown unchanged.
     */
    private fun onExtraLabel(extraLabel: String?) = with(binding.tabEventDetailExtraLabel) {
        if (extraLabel.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            text = extraLabel
        }
    }

    /**
     * When shown, the selector is set to the option from state. That option is also what the
     * offline branch of the selector listener restores.
     */
    private fun onAvailabilitySelectorState(selectorState: AvailabilitySelectorState) {
        when (selectorState) {
            AvailabilitySelectorState.HideAvailabilitySelector -> {
                binding.eventDetailTabAvailabilitySelector.visibility = View.GONE
            }
            is AvailabilitySelectorState.ShowAvailabilitySelector -> {
                with(binding.eventDetailTabAvailabilitySelector) {
                    visibility = View.VISIBLE
                    setOptionSelected(selectorState.option)
                }
            }
        }
    }

    /**
     * The divider's visibility is read from the results row after setEventDetailResult, so it
     * mirrors whatever that call leaves. A visible results row hides the divider, and a gone row
     * shows it.
     */
    private fun onResultState(resultState: ResultState) {
        binding.eventDetailResultsRow.also { resultsRow ->
            resultsRow.setEventDetailResult(resultState)
            binding.eventDetailTopSectionDivider.visibility =
                if (resultsRow.visibility != View.GONE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    /**
     * Only the UserNote state shows the row. Hidden removes it.
     */
    private fun onAvailabilityNoteState(noteState: AvailabilityNoteState) {
        when (noteState) {
            AvailabilityNoteState.Hidden -> {
                binding.eventDetailTabRowAvailabilityNote.visibility = View.GONE
            }
            is AvailabilityNoteState.UserNote -> {
                val availabilityNoteRow = binding.eventDetailTabRowAvailabilityNote
                availabilityNoteRow.visibility = View.VISIBLE
                val noteText = noteState.note.getText(requireContext())
                availabilityNoteRow.setTitle(noteText)
                // The listener is set again on each emission, so it always captures the latest
                // note state. The cutoff is checked at tap time, not at render time.
                availabilityNoteRow.setOnClickListener {
                    if (viewModel.isAvailabilityEnabled()) {
                        showAvailabilityNoteEditDialog(noteState)
                    } else {
                        EventUtility.showAvailabilityCutOffDialog(requireContext())
                    }
                }
            }
        }
    }

    private fun onArrivalTime(formattedArrivalTime: String?) {
        val arrivalTimeRow = binding.eventDetailTabRowArrivalTime
        if (formattedArrivalTime != null) {
            arrivalTimeRow.visibility = View.VISIBLE
            arrivalTimeRow.setTitle(formattedArrivalTime)
        } else {
            arrivalTimeRow.visibility = View.GONE
        }
    }

    /**
     * Any state other than Shown hides the row.
     */
    private fun onLocationState(locationState: LocationState) {
        val locationRow = binding.eventDetailTabRowLocation
        if (locationState is LocationState.Shown) {
            locationRow.visibility = View.VISIBLE
            locationRow.setTitle(locationState.title)
            val subtitle = locationState.subtitle
            // A second title line appears only for a non-blank subtitle. Otherwise any second line
            // left from an earlier state is hidden.
            if (!subtitle.isNullOrBlank()) {
                locationRow.showAndSetSecondTitle(subtitle)
            } else {
                locationRow.hideSecondTitle()
            }
            // The subtitle is a fixed resource string, the same for every location.
            val subTitle = this.getString(R.string.event_detail_tab_location_sub)
            locationRow.setSubTitle(subTitle)
            // Opens location details using the location id from the state captured at emission
            // time.
            locationRow.setOnClickListener {
                navigation.navigateToLocationDetail(
                    viewModel.teamId, viewModel.roleId,
                    locationState.location.id
                )
            }
        } else {
            locationRow.visibility = View.GONE
        }
    }

    /**
     * The container is emptied on every emission, so repeated ad contexts never stack ad views.
     */
    private fun onAdContext(adContext: AdContext) = with(binding) {
        eventDetailTabAdRowLayoutContainer.removeAllViews()
        if (adContext.canDisplayAds(988)) {
            // Ads are injected only when the tab is hosted by EventDetailFragment. Any other
            // parent leaves the ad row untouched.
            if (parentFragment is EventDetailFragment) {
                val adRequest = AdRequest.EventDetailAdRequest(viewModel.eventId)
                adContext.injectAdView(eventDetailTabAdRowLayoutContainer, adRequest)
                eventDetailTabAdRowLayout.visibility = View.VISIBLE
                // The location row's bottom divider is hidden only when an ad row is shown.
                eventDetailTabRowLocation.hideBottomDividerLine()
            }
        }
    }

    private fun onMyAssignmentsState(
        myAssignmentsState: MyAssignmentsState
    ) {
        when (myAssignmentsState) {
            is MyAssignmentsState.AssignmentsEnabled -> binding.eventDetailTabRowMyAssignments.apply {
                visibility = View.VISIBLE
                val myAssignedRoleTitles = myAssignmentsState.claimedAssignments
                val unclaimed = myAssignmentsState.numberOfUnclaimedAssignments
                // Claimed role titles win and are joined with ", ", for example "Snacks, Driver".
                // With no claimed titles and, say, 3 unclaimed assignments, the plural string is
                // chosen with quantity 3. With neither, a placeholder title is used.
                val title = if (myAssignedRoleTitles.isNotEmpty()) {
                    myAssignedRoleTitles.joinToString()
                } else if (myAssignedRoleTitles.isEmpty() && unclaimed > 0) {
                    resources.getQuantityString(
                        R.plurals.quick_assignment_volunteers_needed_plural,
                        unclaimed,
                        unclaimed
                    )
                } else {
                    // The fragment is named explicitly so getString resolves on the fragment and
                    // not on the row view.
                    this@EventDetailTabFragment.getString(R.string.event_detail_tab_assignments_placeholder_title)
                }
                setTitle(title)
                // Tapping the row switches to the assignments tab, just like the assignments menu
                // item.
                setOnClickListener {
                    viewModel.selectAssignmentsTab()
                }
            }
            MyAssignmentsState.AssignmentsDisabled -> {
                binding.eventDetailTabRowMyAssignments.visibility = View.GONE
            }
        }
    }

    private fun onNotes(eventNotes: String?) = with(binding.eventDetailTabRowNotes) {
        // Blank or null notes hide the row.
        if (eventNotes.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            setTitle(eventNotes, true, true)
        }
    }

    /**
     * The row shows a localized Home or Away label, or is removed when the state is Hidden.
     */
    private fun onHomeAwayState(homeAwayState: EventHomeAwayState) {
        val homeAwayRow = binding.eventDetailTabRowHomeAway
        when (homeAwayState) {
            EventHomeAwayState.HomeEvent -> {
                homeAwayRow.visibility = View.VISIBLE
                homeAwayRow.setTitle(getString(R.string.home))
            }
            EventHomeAwayState.AwayEvent -> {
                homeAwayRow.visibility = View.VISIBLE
                homeAwayRow.setTitle(getString(R.string.away))
            }
            EventHomeAwayState.Hidden -> {
                homeAwayRow.visibility = View.GONE
            }
        }
    }

    /**
     * A blank or null uniform hides the row. Otherwise the text is shown as given.
     */
    private fun onUniform(uniform: String?) = with(binding.eventDetailTabRowUniform) {
        if (uniform.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            setTitle(uniform)
        }
    }

    private fun onOpponentState(opponentState: OpponentState) {
        val opponentRow = binding.eventDetailTabRowOpponent
        // Only Shown makes the row visible, and a tap opens the opponent with the id captured from
        // that state.
        if (opponentState is OpponentState.Shown) {
            opponentRow.visibility = View.VISIBLE
            opponentRow.setTitle(opponentState.name)
            opponentRow.setOnClickListener {
                navigation.navigateToOpponentDetail(
                    viewModel.teamId,
                    viewModel.roleId,
                    opponentState.id
                )
            }
        } else {
            opponentRow.visibility = View.GONE
        }
    }

    /**
     * Published and unpublished lineups show a row that opens the lineup manager. Hidden and
     * not-created lineups remove it, even though the menu lineup item still navigates for a
     * not-created lineup.
     */
    private fun onLineUpState(lineupState: LineupState) {
        val lineupRow = binding.eventDetailTabRowLineup
        when (lineupState) {
            is LineupState.PublishedLineupState -> {
                lineupRow.run {
                    // The count picks the plural form. Non-sports teams count members, and other
                    // teams count players.
                    val lineupItemCountTitleRes = if (lineupState.isNonSportsTeam) {
                        DisplayTextPluralRes(R.plurals.plural_members, lineupState.count)
                    } else {
                        DisplayTextPluralRes(R.plurals.plural_players, lineupState.count)
                    }
                    setTitle(lineupItemCountTitleRes.getText(context))
                    setOnClickListener {
                        navigation.navigateToLineupManager(
                            viewModel.teamId,
                            viewModel.roleId,
                            viewModel.eventId
                        )
                    }
                    visibility = View.VISIBLE
                }
            }
            LineupState.UnpublishedLineupState -> {
                lineupRow.run {
                    val unpublishedTitle =
                        DisplayResIdText(R.string.event_detail_tab_unpublished_lineup_title)
                    setTitle(unpublishedTitle.getText(context))
                    setOnClickListener {
                        navigation.navigateToLineupManager(
                            viewModel.teamId,
                            viewModel.roleId,
                            viewModel.eventId
                        )
                    }
                    visibility = View.VISIBLE
                }
            }
            LineupState.HideLineupState, LineupState.NotCreatedLineupState -> {
                lineupRow.run {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * The whole menu is hidden while the result is cancelled, even if items would otherwise show.
     * Item visibility is only refreshed when at least one item is allowed, so with none allowed
     * the items keep their last state inside the gone menu.
     */
    private fun onFabState(fabState: EventDetailTabFabState) = with(binding) {
        // Reads the current result value, so this depends on the result state having been
        // delivered before the menu state.
        val isCanceled = viewModel.resultStateLiveData.value is ResultState.Cancelled
        eventDetailTabFabMenu.setVisibleOrGone(fabState.shouldShowAnyFab() && !isCanceled)
        eventDetailTabFabMenuBackground.setVisibleOrGone(fabState.isMenuOpen)
        if (fabState.shouldShowAnyFab()) {
            fabMenuItemAvailability.setVisibleOrGone(fabState.shouldShowAvailabilityItem())
            fabMenuItemAssignments.setVisibleOrGone(fabState.shouldShowAssignmentItem())
            fabMenuItemLineup.setVisibleOrGone(fabState.shouldShowLineupItem())
            fabMenuItemGameResults.setVisibleOrGone(fabState.shouldShowGameResultsItem())
        }
    }

    /**
     * Live and past results open the live view. A post-game report opens the report, an
     * edit-or-report picker, or nothing, depending on its flags. Cancelled and all other results
     * do nothing.
     */
    private fun onEventDetailsResultsClicked(resultState: ResultState) {
        if (resultState == ResultState.Cancelled) return
        when (resultState) {
            is ResultState.Live -> {
                navigation.navigateToCyraTiaLive(viewModel.teamId, viewModel.roleId, viewModel.eventId)
            }
            is ResultState.PostGameReport -> {
                // Before a score is entered, the report always opens. After that, nothing happens
                // unless the event has loaded, and only editors get the picker.
                if (!resultState.scoreEntered) {
                    navigation.navigateToPostGameReport(
                        viewModel.teamId,
                        viewModel.roleId,
                        viewModel.eventId,
                        "event_detail_pgr"
                    )
                } else if (viewModel.event != null) {
                    if (resultState.canEditResults) {
                        showDialogPickerForPgrOrEditResults()
                    } else {
                        navigation.navigateToPostGameReport(
                            viewModel.teamId,
                            viewModel.roleId,
                            viewModel.eventId,
                            "event_detail_pgr"
                        )
                    }
                }
            }
            is ResultState.InThePast -> {
                navigation.navigateToCyraTiaLive(viewModel.teamId, viewModel.roleId, viewModel.eventId)
            }
            else -> {}
        }
    }

    /**
     * Lists edit first and report second. The tapped entry is matched by its text rather than its
     * position.
     */
    private fun showDialogPickerForPgrOrEditResults() {
        with(requireContext()) {
            val pgr = getString(R.string.event_detail_tab_dialog_pgr_choice)
            val edit = getString(R.string.event_detail_tab_dialog_edit_results_choice)
            val choices = arrayOf(edit, pgr)
            AlertDialog.Builder(this)
                .setItems(choices) { _, which ->
                    if (choices[which] == pgr) {
                        navigation.navigateToPostGameReport(
                            viewModel.teamId, viewModel.roleId,
                            viewModel.eventId,
                            "event_detail_pgr"
                        )
                    } else if (choices[which] == edit) {
                        navigation.navigateToEditResults(
                            viewModel.teamId, viewModel.roleId,
                            viewModel.eventId,
                            "event_detail_edit_score"
                        )
                    }
                }
                .show()
        }
    }

    /**
     * Builds the note editor in code: an EditText with 16 dp margins on every side inside a
     * FrameLayout, used as the dialog view. Without the wrapper, the margins would have no parent
     * to apply them.
     */
    private fun showAvailabilityNoteEditDialog(noteState: AvailabilityNoteState) {
        with(requireContext()) {
            val noteInput = EditText(this).apply {
                setTextColor(ContextCompat.getColor(this@with, R.color.bluegrey_900))
            }
            val frameLayout = FrameLayout(this)
            with(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)) {
                leftMargin = Utils.dpToPx(16)
                rightMargin = Utils.dpToPx(16)
                topMargin = Utils.dpToPx(16)
                bottomMargin = Utils.dpToPx(16)
                noteInput.layoutParams = this
            }

            noteInput.hint = getString(R.string.hint_availability_note)
            // Combines the text class with multi-line and sentence-capitalization flags, so the
            // note can span lines and each sentence starts with a capital.
            noteInput.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            // An existing note is filled in with the cursor at its end. A Hidden state opens an
            // empty field.
            if (noteState is AvailabilityNoteState.UserNote) {
                val noteText = noteState.note.getText(this)
                noteInput.setText(noteText)
                noteInput.setSelection(noteText.length)
            }
            frameLayout.addView(noteInput)

            AlertDialog.Builder(this)
                .setTitle(R.string.event_detail_tab_edit_note_my_title)
                .setView(frameLayout)
                .setPositiveButton(R.string.global_save) { dialog, _ ->
                    if (isConnected()) {
                        viewModel.saveAvailabilityNote(noteInput.text.toString())
                    } else {
                        showNoInternetDialog()
                    }
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.global_cancel, null)
                .show()
            // Focus is requested after show, because the input only joins the window once the
            // dialog is displayed.
            noteInput.requestFocus()
        }
    }

    /**
     * Builds a geo URI from the address and looks for installed apps that can open it. The sheet
     * appears only if at least one app exists. Any exception is logged and the tap otherwise does
     * nothing.
     */
    private fun showGetDirectionsBottomSheet(location: Location) {
        try {
            val getDirectionsLogic = GetDirectionsLogic()
            val geoUri = getDirectionsLogic.getGeoUri(location.address)
            val availableMapApps = getDirectionsLogic.findMapApps(requireContext(), geoUri)
            if (availableMapApps.isNotEmpty()) {
                val getDirectionsBottomSheet =
                    GetDirectionsBottomSheet.newInstance(
                        location.address,
                        NavigationStarted.ScreenName.EVENT_DETAIL
                    )
                getDirectionsBottomSheet.show(parentFragmentManager)
            }
        } catch (e: Exception) {
            Lumberjack().log("Error showing GetDirectionsBottomSheet", e)
        }
    }

    /**
     * Each Shown emission opens a new sheet with the given type, URL and partner preference id.
     * Every other state is ignored.
     */
    private fun onNiftState(niftState: NiftState) {
        when (niftState) {
            is NiftState.Shown -> {
                NiftBottomSheet.newInstance(niftState.type, niftState.url, niftState.partnerPreferenceId)
                    .show(parentFragmentManager, "NiftBottomSheet")
            }
            else -> return
        }
    }

    /**
     * Only Shown makes the duplicate button visible, with its title resolved in the current
     * context. Any other state hides it.
     */
    private fun onCopyButtonState(copyButtonState: CopyButtonState) {
        when (copyButtonState) {
            is CopyButtonState.Shown -> {
                binding.fontButtonDuplicateEvent.isVisible = true
                binding.fontButtonDuplicateEvent.text = copyButtonState.title.getText(requireContext())
            }
            else -> {
                binding.fontButtonDuplicateEvent.isVisible = false
            }
        }
    }
}
