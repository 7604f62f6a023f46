/*
 * Collects a new team's or group's name, sport, country, postal code and timezone during
 * onboarding, validates them and asks the activity-scoped view model to create the team.
 * onViewCreated initializes the view model from the arguments and observes four state streams:
 * three fill the sport, country and timezone pickers as their lists arrive, and one reports
 * creation progress. Each country choice runs togglePostalCode, which decides which postal
 * validator applies and whether the postal and timezone fields are shown and required. The
 * footer's Next action runs createTeam, and the create-team state then shows loading, shows the
 * trial dialog, reports an error, or moves on to inviting a coach.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.appsflyer.AppsFlyerLib
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.core.adapters.DisplayItemAdapter
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.models.snapi.Country
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.Timezone
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.utils.TimeZoneUtils
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.databinding.FragmentTeamWizardCreateTeamBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardCreateTeamState
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardSelectableCountriesState
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardSelectableSportsState
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardSelectableTimezonesState
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardCreateTeamViewModel
import com.cyratia.cyratia.lumberjack.Lumberjack
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.TimeZone
import javax.inject.Inject

/**
 * Implements the onboarding activity's exit hook and the footer contracts, so the host can send
 * its close and footer button events here.
 */
@AndroidEntryPoint(Fragment::class)
class TeamWizardCreateTeamFragment @Inject constructor() : Hilt_TeamWizardCreateTeamFragment(),
    OnboardingActivity.OnboardingExitListener,
    FooterButton.FooterConfiguration,
    FooterButton.OnFooterActionListener {

    /**
     * Field-injected when the fragment attaches, so it is set before onResume tracks the screen
     * view.
     */
    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    /**
     * Scoped to the host activity, so this instance and its state outlive this fragment's view and
     * are shared with anything else in that activity that asks for this type.
     */
    private val viewModel by activityViewModels<TeamWizardCreateTeamViewModel>()

    /**
     * Assigned in onCreateView; every handler below reads it, so they must only run while the view
     * exists.
     */
    private var binding by autoCleared<FragmentTeamWizardCreateTeamBinding>()

    // Validators
    private val usValidator by lazy {
        // Lazy because getString needs an attached fragment; matches five digits with an optional
        // four-digit suffix, e.g. 80202 or 80202-1234. togglePostalCode removes it by this same
        // instance, so it must not be recreated.
        ValidationTextInputLayout.RegExValidator("^\\d{5}(-\\d{4})?", getString(R.string.team_wizard_error_zipcode))
    }

    private val canadaValidator by lazy {
        // Matches letter-digit-letter, an optional space, then digit-letter-digit, e.g. K1A 0B1 or
        // K1A0B1; the lookahead rejects D, F, I, O, Q or U anywhere, and the first letter also
        // excludes W and Z.
        ValidationTextInputLayout.RegExValidator(
            "^(?!.*[DFIOQU])[A-VXY][0-9][A-Z] ?[0-9][A-Z][0-9]\$",
            getString(R.string.team_wizard_error_postalcode)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached to the container here because the fragment manager adds the
        // returned view itself.
        binding = FragmentTeamWizardCreateTeamBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called on every view creation, before the observers are attached and before isGroup is
        // read below.
        viewModel.initialize(arguments.toArgs())

        // Observers follow the view's lifecycle rather than the fragment's because each handler
        // touches the binding.
        viewModel.createTeamState.observe(viewLifecycleOwner, ::onCreateTeamState)
        viewModel.selectableSportsState.observe(viewLifecycleOwner, ::onSelectableSportsState)
        viewModel.selectableCountriesState.observe(viewLifecycleOwner, ::onSelectableCountriesState)
        viewModel.selectableTimezonesState.observe(viewLifecycleOwner, ::onSelectableTimezonesState)

        // Group mode only changes labels here; setSelectableSports later presets and hides the
        // sport picker.
        if(viewModel.isGroup) {
            binding.toolbarTeamWizardTeam.setTitle(R.string.team_wizard_group_title)
            binding.validationTextInputLayoutTeamWizardTeamName.hint = getString(R.string.team_wizard_team_group_hint)
            binding.validationTextInputLayoutTeamWizardTeamPostalCode.hint = getString(R.string.team_wizard_team_settings_zip_hint)
        } else {
            binding.toolbarTeamWizardTeam.setTitle(R.string.team_wizard_team_title)
        }

        binding.toolbarTeamWizardTeam.setNavigationIcon(R.drawable.ic_close_black_24dp)
        // The toolbar close button and the activity's onExit hook lead to the same exit dialog.
        binding.toolbarTeamWizardTeam.setNavigationOnClickListener { showExitDialog() }

        binding.textViewCreateTeamNameMessage.setVisibility(View.GONE)
    }

    override fun onResume() {
        super.onResume()

        // Tracked on every resume, so coming back to this screen from the background counts as
        // another view.
        cyraTiaAnalytics.track(
            ScreenViewed(screenName = ScreenViewed.ScreenName.ONBOARDING_CREATE_TEAM)
        )
    }

    override fun onExit() {
        showExitDialog()
    }

    /**
     * Progress is 50 only when the from_signup argument is true; a null arguments bundle or a
     * missing key gives 15. Back is hidden, so Next is the only footer action.
     */
    override fun configureFooter(footer: FooterButton) {
        footer.visibility = View.VISIBLE
        // this is from the signup flow
        footer.showProgress(if (arguments?.getBoolean("from_signup") == true) 50 else 15)
        footer.hideBack()
        footer.setRightActionLabel(FooterButton.ACTION_NEXT)
    }

    override fun onFooterAction(action: String) {
        // Any action other than Next is ignored.
        if (action == FooterButton.ACTION_NEXT) {
            createTeam()
        }
    }

    /**
     * The activity calls use as?, so outside OnboardingActivity the loading, hiding and navigation
     * calls are skipped. ShowTrialDialog hides the loading overlay before the dialog opens.
     */
    private fun onCreateTeamState(createTeamState: TeamWizardCreateTeamState) {
        when (createTeamState) {
            TeamWizardCreateTeamState.Loading -> (activity as? OnboardingActivity)?.showLoading()
            is TeamWizardCreateTeamState.TeamCreated -> onTeamCreated(createTeamState.team, createTeamState.plan)
            is TeamWizardCreateTeamState.Error -> onCreateTeamError(createTeamState.throwable)
            // The user load has ended, so the footer's loading state gives way to the form.
            TeamWizardCreateTeamState.EnterInfo -> (activity as? OnboardingActivity)?.hideLoading()
            is TeamWizardCreateTeamState.ShowTrialDialog -> {
                (activity as? OnboardingActivity)?.hideLoading()
                showTrialDialog((createTeamState.isCancelable))
            }
        }
    }

    /**
     * Error and Loading leave the sport picker as it is; only a delivered list fills it.
     */
    private fun onSelectableSportsState(sportsState: TeamWizardSelectableSportsState) {
        when (sportsState) {
            is TeamWizardSelectableSportsState.Sports -> setSelectableSports(sportsState.sports)
            is TeamWizardSelectableSportsState.Error -> Unit
            TeamWizardSelectableSportsState.Loading -> Unit
        }
    }

    /**
     * As with sports, only a delivered list changes the country picker.
     */
    private fun onSelectableCountriesState(countriesState: TeamWizardSelectableCountriesState) {
        when (countriesState) {
            is TeamWizardSelectableCountriesState.Countries -> setSelectableCountries(countriesState.countries)
            is TeamWizardSelectableCountriesState.Error -> Unit
            TeamWizardSelectableCountriesState.Loading -> Unit
        }
    }

    /**
     * A delivered list also picks a default zone in setSelectableTimezones.
     */
    private fun onSelectableTimezonesState(timezonesState: TeamWizardSelectableTimezonesState) {
        when (timezonesState) {
            is TeamWizardSelectableTimezonesState.Timezones -> setSelectableTimezones(timezonesState.timezones)
            is TeamWizardSelectableTimezonesState.Error -> Unit
            TeamWizardSelectableTimezonesState.Loading -> Unit
        }
    }

    private fun showTrialDialog(isCancelable: Boolean) {
        // Returns without a dialog when the fragment is not attached to an activity.
        val context = activity ?: return
        val builder = AlertDialog.Builder(context)
            .setView(
                LayoutInflater.from(context).inflate(R.layout.dialog_trial, null)
            ).setPositiveButton(R.string.team_wizard_trial_dialog_lets_go) { dialog, _ ->
                dialog.dismiss()
            }

        // The positive button only closes the dialog and the wizard continues. When cancelable,
        // the negative button finishes the whole activity. Otherwise there is no negative button
        // and back or outside taps cannot close it.
        if (isCancelable) {
            builder.setNegativeButton(R.string.team_wizard_trial_dialog_cancel) { _, _ ->
                context.finish()
            }
            builder.setCancelable(true)
        } else {
            builder.setCancelable(false)
        }

        builder.show()
    }

    /**
     * The view model orders the list. In group mode the picker is preset to NON_SPORT_GROUP_ID and
     * hidden, so isInputValid and createTeam use that preset id.
     */
    private fun setSelectableSports(sports: List<Sport>) {
        binding.validationTextInputLayoutTeamWizardTeamSport.adapter = object : DisplayItemAdapter(
            viewModel.sortSports(sports), *emptyArray<String>(),
        ) {
            override fun isEnabled(position: Int): Boolean = position != 6
        }

        if(viewModel.isGroup) {
            binding.validationTextInputLayoutTeamWizardTeamSport.setSelectedItemId(NON_SPORT_GROUP_ID)
            binding.validationTextInputLayoutTeamWizardTeamSport.visibility = View.GONE
        }
    }

    private fun setSelectableCountries(countries: List<Country>) {
        // Defaults to the United States, then configures the postal and timezone fields for it.
        // Every later pick in the picker repeats that configuration.
        binding.validationTextInputLayoutTeamWizardTeamCountry.adapter = object : DisplayItemAdapter(
            countries, *emptyArray<String>(),
        ) {}

        binding.validationTextInputLayoutTeamWizardTeamCountry.setSelectedItemId(UNITED_STATES_ID)
        binding.validationTextInputLayoutTeamWizardTeamCountry.setOnItemClickedListener { view, index, id, item ->
            togglePostalCode()
        }

        togglePostalCode()
    }

    /**
     * The timezone is checked only outside the United States, so Canada needs both a postal code
     * and a timezone. For other countries the postal field is hidden and not required.
     */
    private fun isInputValid(): Boolean {
        return binding.validationTextInputLayoutTeamWizardTeamName.isValid
                && binding.validationTextInputLayoutTeamWizardTeamSport.isValid
                && binding.validationTextInputLayoutTeamWizardTeamPostalCode.isValid
                && binding.validationTextInputLayoutTeamWizardTeamCountry.isValid
                && (isDomesticCountry(includeCanada = false) || binding.validationTextInputLayoutTeamWizardTeamTimezone.isValid)
    }

    /**
     * Resets the postal field first, removing both validators and making it optional text, so that
     * switching from the US to Canada never leaves both patterns attached. Traces: US gives a
     * required ZIP with a phone keypad and no timezone field; Canada gives a required postal code
     * with a text keyboard and a required timezone; any other country hides the postal field and
     * requires a timezone.
     */
    private fun togglePostalCode() {
        val postalCodeValidator = binding.validationTextInputLayoutTeamWizardTeamPostalCode
        postalCodeValidator.removeValidation(usValidator)
        postalCodeValidator.removeValidation(canadaValidator)
        postalCodeValidator.isRequired(false)
        postalCodeValidator.setInputType(InputType.TYPE_CLASS_TEXT)
        binding.validationTextInputLayoutTeamWizardTeamCountry.setPadding(0, Utils.dpToPx(10), 0, 0)

        if (!isDomesticCountry(includeCanada = true)) {
            postalCodeValidator.visibility = View.GONE
            binding.validationTextInputLayoutTeamWizardTeamTimezone.visibility = View.VISIBLE
            // Clears any US or Canadian code typed earlier, so it is not sent after switching to
            // another country.
            postalCodeValidator.setText("")
            binding.validationTextInputLayoutTeamWizardTeamTimezone.isRequired(true)

            return
        }

        postalCodeValidator.isRequired(true)
        postalCodeValidator.visibility = View.VISIBLE
        val isDomesticCountry = isDomesticCountry(includeCanada = false)
        binding.validationTextInputLayoutTeamWizardTeamTimezone.visibility =
            if (isDomesticCountry) View.GONE else View.VISIBLE
        binding.validationTextInputLayoutTeamWizardTeamTimezone.isRequired(!isDomesticCountry)

        when (binding.validationTextInputLayoutTeamWizardTeamCountry.selectedItemId) {
            UNITED_STATES_ID.toLong() -> {
                postalCodeValidator.addValidation(usValidator)
                postalCodeValidator.hint = getString(R.string.team_wizard_team_settings_zip_hint)
                postalCodeValidator.setRequiredError(getString(R.string.team_wizard_error_zipcode))
                // The phone input type brings up a numeric keypad that also allows the hyphen used
                // in the longer ZIP form. Canada keeps the text input type from the reset because
                // its codes contain letters.
                postalCodeValidator.setInputType(InputType.TYPE_CLASS_PHONE)
                binding.validationTextInputLayoutTeamWizardTeamCountry.setPadding(0, 0, 0, 0)
            }

            CANADA_ID.toLong() -> {
                postalCodeValidator.addValidation(canadaValidator)
                postalCodeValidator.hint = getString(R.string.team_wizard_team_settings_postal_code_hint)
                postalCodeValidator.setRequiredError(getString(R.string.team_wizard_error_postalcode))
            }
        }
    }

    /**
     * The picker's ids are Long and the constants are strings, so each constant is converted, e.g.
     * "840".toLong() == 840L.
     */
    private fun isDomesticCountry(includeCanada: Boolean): Boolean {
        val country = binding.validationTextInputLayoutTeamWizardTeamCountry
        return if (includeCanada) {
            country.selectedItemId == UNITED_STATES_ID.toLong() || country.selectedItemId == CANADA_ID.toLong()
        } else {
            country.selectedItemId == UNITED_STATES_ID.toLong()
        }
    }

    private fun setSelectableTimezones(timezones: List<Timezone>) {
        binding.validationTextInputLayoutTeamWizardTeamTimezone.adapter = object : DisplayItemAdapter(
            timezones, *emptyArray<String>(),
        ) {}

        // America/Denver is tried only when the device lookup throws. A lookup that finds nothing
        // returns null without falling back.
        val ianaTimezone = try {
            TimeZoneUtils.findTimezoneWithIanaName(TimeZone.getDefault().id, timezones)
        } catch (e: Exception) {
            TimeZoneUtils.findTimezoneWithIanaName(DEFAULT_TIME_ZONE, timezones)
        }

        val id = ianaTimezone?.id

        // Selects the first entry whose id matches the found zone.
        for(i in timezones.indices) {
            if(timezones[i].id == id) {
                binding.validationTextInputLayoutTeamWizardTeamTimezone.selectedPosition = i
                break
            }
        }
    }

    /**
     * Does nothing if any field is invalid. Otherwise the timezone is found by matching the
     * picker's text to a displayName in the latest timezone list, and its ianaName is sent. The US
     * sends null, and so does a missing list or a name with no match. The sport is sent as its id
     * string.
     */
    private fun createTeam() {
        if (isInputValid()) {
            Utils.hideKeyboard(this)

            val timezone = if (!isDomesticCountry(includeCanada = false)) {
                (viewModel.selectableTimezonesState.value as? TeamWizardSelectableTimezonesState.Timezones)?.timezones.orEmpty().firstOrNull {
                    it.displayName == binding.validationTextInputLayoutTeamWizardTeamTimezone.toString()
                }?.ianaName
            } else {
                null
            }

            viewModel.createTeam(
                binding.validationTextInputLayoutTeamWizardTeamName.toString(),
                binding.validationTextInputLayoutTeamWizardTeamSport.selectedItemId.toString(),
                binding.validationTextInputLayoutTeamWizardTeamPostalCode.toString(),
                binding.validationTextInputLayoutTeamWizardTeamCountry.toString(),
                timezone
            )
        }
    }

    private fun onTeamCreated(team: Team, plan: Plan) {
        // Ties attribution to the new team's id before logging the creation event with that same
        // id.
        AppsFlyerLib.getInstance().setCustomerUserId(team.id)
        AppsFlyerLib.getInstance().logEvent(activity, "new_team_created",  mapOf("AFEventParam1" to team.id));
        Notify.info(view, if (viewModel.isGroup) R.string.team_wizard_message_group_created else R.string.team_wizard_message_team_created)
        (activity as? OnboardingActivity)?.navigateToInviteCoach(
            viewModel.fromSignup,
            viewModel.isGroup
        )
    }

    /**
     * Hides the loading overlay, so the form with its entered values can be used again.
     */
    private fun onCreateTeamError(throwable: Throwable) {
        Lumberjack().log("Error creating team", throwable)
        Notify.info(view, R.string.team_wizard_team_create_error)
        (activity as? OnboardingActivity)?.hideLoading()
    }

    /**
     * requireContext throws if the fragment is detached. The positive button leaves the wizard for
     * the user activity, and the negative one only closes the dialog.
     */
    private fun showExitDialog() {
        AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.team_wizard_coach_dialog_title)
            .setMessage(if (viewModel.fromSignup) R.string.signup_dialog_message else R.string.team_wizard_dialog_message)
            .setPositiveButton(R.string.signup_dialog_pos) { dialog, _ ->
                dialog.dismiss()
                (activity as? OnboardingActivity)?.navigateToUserActivity()
            }
            .setNegativeButton(R.string.team_wizard_coach_dialog_neg) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Ids are kept as strings and converted with toLong wherever they are compared with the
     * pickers' Long ids.
     */
    companion object {
        private const val DEFAULT_TIME_ZONE = "America/Denver"
        private const val DEFAULT_COUNTRY_ID = "840"
        private const val CANADA_ID = "124"
        private const val UNITED_STATES_ID = "840"
        private const val NON_SPORT_GROUP_ID = "52"
    }
}
