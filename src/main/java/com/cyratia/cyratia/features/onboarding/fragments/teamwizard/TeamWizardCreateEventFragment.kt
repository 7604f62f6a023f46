/*
 * Collects the details for a team's event (opponent or event name, location, address, date and
 * optional time), turns the date and time into a UTC ISO-8601 start time and passes everything to
 * an activity-scoped view model to create it. Results come back through the view model's
 * create-event state, which this fragment observes to show or hide loading, log and report errors,
 * and route onward to partnership offers, user activity or plan selection. Editing the first three
 * fields asks the onboarding activity to show a next or a skip action. Skipping uses the same
 * routing as a created event, but reads its flags from the current EnterInfo state.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.OnboardingButtonClicked
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.databinding.FragmentTeamWizardCreateEventBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardCreateEventState
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardCreateEventViewModel
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.features.onboarding.fragments.signup.WizardFragment
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import org.joda.time.format.ISODateTimeFormat

@AndroidEntryPoint(WizardFragment::class)
class TeamWizardCreateEventFragment @Inject constructor() :
    Hilt_TeamWizardCreateEventFragment(),
    FooterButton.FooterConfiguration,
    FooterButton.OnFooterActionListener {

    init {
        setStatusBarIconsDark(true)
    }

    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    /**
     * Scoped to the activity, so the create-event state outlives this fragment, and a state
     * written here is still there when the screen is shown again.
     */
    private val viewModel: TeamWizardCreateEventViewModel by activityViewModels()

    private var binding: FragmentTeamWizardCreateEventBinding by autoCleared()

    /**
     * One listener instance is shared by the opponent, location and date fields; the address and
     * time fields get no listener.
     */
    private val onTextChangedListener = object : ValidationTextInputLayout.OnTextChangedListener {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Text inserted without replacing anything (for example, typing the first character
            // gives before 0 and count 1) shows next; any deletion or replacement falls through,
            // and skip returns only once opponent, location and date are all empty.
            if (count > 0 && before <= 0) {
                (activity as? OnboardingActivity)?.showNextAction()
            } else if (binding.validationTextInputLayoutTeamWizardScheduleOpponent.isEmpty()
                && binding.validationTextInputLayoutTeamWizardScheduleLocation.isEmpty()
                && binding.validationTextInputLayoutTeamWizardScheduleDate.isEmpty()
            ) {
                (activity as? OnboardingActivity)?.showSkipAction()
            }
        }

        override fun onAfterTextChanged(s: Editable) {
            // no-op
        }

        override fun onBeforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // no-op
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTeamWizardCreateEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before isGame is read below.
        viewModel.initialize(arguments.toArgs())

        viewModel.createEventState.observe(viewLifecycleOwner) { state -> onCreateEventState(state) }

        // For non-game events the opponent field is reused for the event name, so only its hint
        // changes.
        if (viewModel.isGame) {
            binding.toolbarTeamWizardSchedule.setTitle(R.string.team_wizard_schedule_title)
        } else {
            binding.toolbarTeamWizardSchedule.setTitle(R.string.signup_schedule_an_event)
            binding.validationTextInputLayoutTeamWizardScheduleOpponent.hint =
                getString(R.string.event_name)
        }

        // Setup text change listeners
        binding.validationTextInputLayoutTeamWizardScheduleOpponent.setOnTextChangedListener(
            onTextChangedListener
        )
        binding.validationTextInputLayoutTeamWizardScheduleLocation.setOnTextChangedListener(
            onTextChangedListener
        )
        binding.validationTextInputLayoutTeamWizardScheduleDate.setOnTextChangedListener(
            onTextChangedListener
        )
    }

    override fun configureFooter(footer: FooterButton) {
        footer.visibility = View.VISIBLE
        // Progress is 80 only when the from_signup argument is true; missing arguments or a
        // missing key give 60.
        footer.showProgress(if (arguments?.getBoolean("from_signup") == true) 80 else 60)
        footer.showBack()
        // The right action starts as skip; the text listener changes it as the user types.
        footer.setRightActionLabel(FooterButton.ACTION_SKIP)
    }

    /**
     * Actions other than next, skip and back are ignored.
     */
    override fun onFooterAction(action: String) {
        when (action) {
            FooterButton.ACTION_NEXT -> createEvent()
            FooterButton.ACTION_SKIP -> {
                // Tracked before onSkip, so the skip is logged even when onSkip does not navigate.
                cyraTiaAnalytics.track(
                    OnboardingButtonClicked(
                        OnboardingButtonClicked.OnboardingButtonName.SKIP,
                        OnboardingButtonClicked.ScreenName.ONBOARDING_ADD_EVENT
                    )
                )
                onSkip()
            }

            FooterButton.ACTION_BACK -> {
                parentFragmentManager.popBackStack()
            }
        }
    }

    private fun onCreateEventState(state: TeamWizardCreateEventState) {
        // Only Loading shows the activity's loading indicator and only EnterInfo hides it.
        when (state) {
            is TeamWizardCreateEventState.EnterInfo -> {
                (activity as? OnboardingActivity)?.hideLoading()
            }

            is TeamWizardCreateEventState.LoadDataError -> {
                onLoadDataError(state.throwable)
            }

            is TeamWizardCreateEventState.CreateEventError -> {
                onCreateEventError(state.throwable)
            }

            is TeamWizardCreateEventState.EventCreated -> {
                onEventCreated(state.isTrialPlan, state.hasPartnershipOffers, state.event)
            }

            TeamWizardCreateEventState.Loading -> {
                (activity as? OnboardingActivity)?.showLoading()
            }
        }
    }

    /**
     * All five fields must pass, including address and time, which the text listener never checks.
     */
    private fun isInputValid(): Boolean {
        return binding.validationTextInputLayoutTeamWizardScheduleOpponent.isValid
            && binding.validationTextInputLayoutTeamWizardScheduleLocation.isValid
            && binding.validationTextInputLayoutTeamWizardScheduleDate.isValid
            && binding.validationTextInputLayoutTeamWizardScheduleAddress.isValid
            && binding.validationTextInputLayoutTeamWizardScheduleTime.isValid
    }

    /**
     * Routing priority: partnership offers first, then a trial plan, then plan selection.
     */
    private fun onSkip() {
        val currentSkipState = viewModel.createEventState.value

        // In Loading, error or EventCreated states the skip tap does nothing here.
        if (currentSkipState is TeamWizardCreateEventState.EnterInfo) {
            if (currentSkipState.hasPartnershipOffers) {
                (activity as? OnboardingActivity)?.navigateToPartnershipOffers(
                    viewModel.fromSignup, viewModel.isGroup
                )
            } else if (currentSkipState.isTrialPlan) {
                (activity as? OnboardingActivity)?.navigateToUserActivity()
            } else {
                // Both flags are cleared before moving to plan selection; the observer then
                // receives EnterInfo and hides loading, and the activity-scoped view model keeps
                // this state for the next visit.
                viewModel.createEventState.value =
                    TeamWizardCreateEventState.EnterInfo(false, false)
                (activity as? OnboardingActivity)?.navigateToPlanSelection(
                    viewModel.fromSignup, viewModel.isGroup
                )
            }
        }
    }

    private fun createEvent() {
        // Invalid input returns without any message or state change.
        if (isInputValid()) {
            Utils.hideKeyboard(this)

            val eventDateString = binding.validationTextInputLayoutTeamWizardScheduleDate
                .toString()
            val eventTimeString = binding.validationTextInputLayoutTeamWizardScheduleTime
                .toString()

            val isAllDay: Boolean
            val eventStartTime: String

            try {
                // A blank time makes the event all-day and parses the date alone; otherwise date
                // and time are joined with a space and parsed together.
                val eventDate = if (eventTimeString.isBlank()) {
                    isAllDay = true
                    SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).parse(
                        eventDateString
                    )!!
                } else {
                    isAllDay = false
                    // hh is a 12-hour hour and a is the AM/PM marker, so a time of 07:30 PM
                    // becomes 19:30 in the default time zone and locale.
                    SimpleDateFormat("MMM d, yyyy hh:mm a", Locale.getDefault()).parse(
                        "$eventDateString $eventTimeString"
                    )
                }
                // The parsed local instant is printed in UTC with milliseconds: 19:30 local in a
                // UTC+2 zone prints as 17:30:00.000Z.
                val isoFormat = ISODateTimeFormat.dateTime().withZoneUTC()
                eventStartTime = isoFormat.print(eventDate.time)
            } catch (e: Exception) {
                Lumberjack().log("Error parsing event time while creating event", e)
                return
            }

            val opponentText =
                binding.validationTextInputLayoutTeamWizardScheduleOpponent.toString()
            val locationText =
                binding.validationTextInputLayoutTeamWizardScheduleLocation.toString()
            val addressText =
                binding.validationTextInputLayoutTeamWizardScheduleAddress.toString()

            // The outcome arrives asynchronously through createEventState and is handled in
            // onCreateEventState.
            viewModel.createEvent(opponentText, locationText, addressText, eventStartTime, isAllDay)
        }
    }

    /**
     * Mirrors onSkip's routing, but its flags come from the EventCreated state rather than the
     * current EnterInfo.
     */
    private fun onEventCreated(
        isTrialPlan: Boolean,
        hasPartnershipOffers: Boolean,
        event: Event
    ) {
        // Determine the next step based on the plan
        // If partnership offers are available, present them, skipping plan selection
        if (hasPartnershipOffers) {
            (activity as? OnboardingActivity)?.navigateToPartnershipOffers(
                viewModel.fromSignup, viewModel.isGroup
            )
        } else if (isTrialPlan) {
            (activity as? OnboardingActivity)?.navigateToUserActivity()
        } else {
            // Same reset as in onSkip, so a return to this screen starts from EnterInfo with both
            // flags false.
            viewModel.createEventState.value =
                TeamWizardCreateEventState.EnterInfo(false, false)
            (activity as? OnboardingActivity)?.navigateToPlanSelection(
                viewModel.fromSignup, viewModel.isGroup
            )
        }
    }

    private fun onLoadDataError(e: Throwable) {
        Lumberjack().log("Error loading data", e)
        // Load failures are logged and shown as an info message; the state stays as it is.
        Notify.info(view, R.string.team_wizard_data_error)
    }

    private fun onCreateEventError(e: Throwable) {
        Lumberjack().log("Error creating event", e)
        // Creation failures are reported the same way, with a message specific to event creation.
        Notify.info(view, R.string.team_wizard_schedule_create_event_error)
    }
}
