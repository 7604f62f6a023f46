package com.cyratia.cyratia.features.onboarding.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.factory.IntentBuilder
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.utils.setUpEdgeToEdge
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.databinding.ActivityOnboardingBinding
import com.cyratia.cyratia.features.login.LoginFragment
import com.cyratia.cyratia.features.login.ProcessMagicLinkFragment
import com.cyratia.cyratia.features.onboarding.fragments.redirect.TSOneRedirectFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpCheckEmailFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpCreateAccountFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpCreatePasswordFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpInvitationFinderFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpInvitationFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpNonCoachFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpPasswordFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpSelectRoleFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardAddRosterFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardCreateEventFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardCreateTeamFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardInviteCoachFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardPartnershipOffersFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardPlanSelectionFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardScheduleFragment
import com.cyratia.cyratia.features.user.UserActivity
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts every onboarding and team-wizard screen in one container. Each screen is a single injected
 * instance, so navigating to the same screen again reuses that object and overwrites its
 * arguments.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class OnboardingActivity : Hilt_OnboardingActivity() {
    private lateinit var binding: ActivityOnboardingBinding

    /**
     * Drives the status bar lambdas and the header check. navigateToFragment sets it as soon as it
     * commits. The back-stack listener sets it again 300 ms after a change.
     */
    private var currentFragment: Fragment? = null

    @Inject
    lateinit var appSession: AppSession

    @Inject
    lateinit var adContextProvider: AdContextProvider

    @Inject
    lateinit var processMagicLinkFragment: ProcessMagicLinkFragment

    @Inject
    lateinit var invitationFinderFragment: SignUpInvitationFinderFragment

    @Inject
    lateinit var invitationFragment: SignUpInvitationFragment

    @Inject
    lateinit var passwordFragment: SignUpPasswordFragment

    @Inject
    lateinit var checkEmailFragment: SignUpCheckEmailFragment

    @Inject
    lateinit var createPasswordFragment: SignUpCreatePasswordFragment

    @Inject
    lateinit var createAccountFragment: SignUpCreateAccountFragment

    @Inject
    lateinit var loginFragment: LoginFragment

    @Inject
    lateinit var selectRoleFragment: SignUpSelectRoleFragment

    @Inject
    lateinit var nonCoachFragment: SignUpNonCoachFragment

    @Inject
    lateinit var createTeamFragment: TeamWizardCreateTeamFragment

    @Inject
    lateinit var tsOneRedirectFragment: TSOneRedirectFragment

    @Inject
    lateinit var inviteCoachFragment: TeamWizardInviteCoachFragment

    @Inject
    lateinit var addRosterFragment: TeamWizardAddRosterFragment

    @Inject
    lateinit var scheduleFragment: TeamWizardScheduleFragment

    @Inject
    lateinit var createEventFragment: TeamWizardCreateEventFragment

    @Inject
    lateinit var partnershipOffersFragment: TeamWizardPartnershipOffersFragment

    @Inject
    lateinit var planSelectionFragment: TeamWizardPlanSelectionFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The back callback and back-stack listener are registered before the first navigation.
        // initFragment also runs before setUpEdgeToEdge, so currentFragment is already set when
        // the status bar setup runs.
        setUpOnBackPressed()
        syncFooterWithCurrentFragment()

        initFragment()

        setUpEdgeToEdge()
    }

    /**
     * LoginFragment is also checked separately in lightStatusBars, so it gets light status bars
     * whether or not it stays in this list.
     */
    private fun doesCurrentFragmentShowImageHeader(): Boolean {
        return when (currentFragment) {
            is LoginFragment,
            is SignUpInvitationFinderFragment,
            is SignUpInvitationFragment,
            is SignUpPasswordFragment,
            is SignUpCheckEmailFragment,
            is SignUpNonCoachFragment,
            is TeamWizardInviteCoachFragment,
            is TeamWizardAddRosterFragment,
            is TeamWizardScheduleFragment -> true
            else -> false
        }
    }

    private fun setUpEdgeToEdge() {
        enableEdgeToEdge()
        setUpEdgeToEdge(
            root = binding.root,
            checkInsetsChange = false,
            lightStatusBars = {
                (currentFragment is LoginFragment) || doesCurrentFragmentShowImageHeader()
            },
            showLightStatusBars = {
                currentFragment is LoginFragment
            }
        )
    }

    /**
     * The callback is always enabled, so the default back behaviour never runs and back never
     * finishes the activity. If the top fragment is not an exit listener and the back stack is
     * empty, popBackStack does nothing and the press is ignored.
     */
    private fun setUpOnBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val topFragment = supportFragmentManager.fragments.lastOrNull()
                if (topFragment != null) {
                    // An exit listener fully owns the back press; the back stack is not popped for
                    // it.
                    if (topFragment is OnboardingExitListener) {
                        topFragment.onExit()
                        return
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                }
            }
        })
    }

    private fun syncFooterWithCurrentFragment() {
        // This only fires on back-stack changes. Root screens committed without addToBackStack
        // never trigger it, so their callers set the footer themselves.
        supportFragmentManager.addOnBackStackChangedListener {
            // The fragment is captured when the change happens, not after the delay. Rapid changes
            // launch several coroutines, and each applies its own fragment in turn.
            val topFragment = supportFragmentManager.fragments.lastOrNull() ?: return@addOnBackStackChangedListener
            // lifecycleScope cancels the pending update if the activity is destroyed within the
            // 300 ms.
            lifecycleScope.launch {
                // Wait briefly before changing the footer configuration.
                delay(300)
                currentFragment = topFragment

                if (topFragment is FooterButton.FooterConfiguration) {
                    binding.wizardFooter.setFooterConfiguration(topFragment)
                }

                if (topFragment is FooterButton.OnFooterActionListener) {
                    binding.wizardFooter.setOnFooterActionListener(topFragment)
                }
            }
        }
    }

    private fun initFragment() {
        // Priority is the create_team extra, then a magic link, then login.
        val shouldNavigateToCreateTeam = intent.getBooleanExtra("create_team", false)
        if (shouldNavigateToCreateTeam) {
            val isGroup = intent.getBooleanExtra("is_group", false)
            // With fromSignup = false the create-team screen becomes the root: it is not added to
            // the back stack and its footer is wired directly.
            navigateToCreateTeam(fromSignup = false, isGroup = isGroup)
            return
        }

        if (intent.data != null && intent.data!!.isMagicLink()) {
            // An already logged-in user leaves for UserActivity, and the link's code is not used.
            if (appSession.isLoggedIn()) {
                navigateToUserActivity()
                return
            }

            // isMagicLink already guarantees a non-blank code here.
            intent.data
                ?.getQueryParameter("code")
                ?.let { navigateToProcessMagicLink(it) }
                ?: navigateToLogin()

            return
        }

        navigateToLogin()
    }

    /**
     * The host must match exactly and the last path segment must be "startup". A link that meets
     * both but has code=" " still returns false.
     */
    private fun Uri.isMagicLink(): Boolean {
        return this.host == "redirect.example" &&
            this.lastPathSegment == "startup" &&
            !this.getQueryParameter("code").isNullOrBlank()
    }

    private fun navigateToFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        // The four animations are enter, exit, pop-enter and pop-exit. Replace removes whatever
        // fragment was in the container.
        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.navigation_slide_in_right,
                R.anim.navigation_slide_out_left,
                R.anim.navigation_slide_in_left,
                R.anim.navigation_slide_out_right,
            )
            .replace(R.id.fragment_container, fragment)

        // Without a back-stack entry, back cannot return to the previous screen, and the footer
        // listener is not notified.
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }

        // commit() is asynchronous, so currentFragment is updated before the fragment manager
        // actually shows the fragment.
        transaction.commit()

        currentFragment = fragment
    }

    /**
     * Starts the login process with a magic link auth code.
     * @param authCode - The auth code to be used for the login process.
     */
    private fun navigateToProcessMagicLink(authCode: String) {
        // Set directly because this non-back-stack commit does not reach the footer listener.
        binding.wizardFooter.setFooterConfiguration(FooterButton.NoFooterConfiguration())
        // Arguments are assigned to the shared instance before the transaction, so the fragment
        // reads the new values when it is created.
        processMagicLinkFragment.arguments = bundleOf(
            "magic_link_auth_code" to authCode
        )
        navigateToFragment(processMagicLinkFragment, addToBackStack = false)
    }

    /**
     * Starts the login fragment.
     */
    private fun navigateToLogin() {
        // Set directly because this non-back-stack commit does not reach the footer listener.
        binding.wizardFooter.setFooterConfiguration(FooterButton.NoFooterConfiguration())
        navigateToFragment(loginFragment, addToBackStack = false)
    }

    /**
     * Starts the [SignUpInvitationFinderFragment] for the user to find their own invitation.
     */
    fun navigateToInvitationFinder() {
        navigateToFragment(invitationFinderFragment)
    }

    /**
     * Starts the [SignUpInvitationFragment] to verify the user's invitation based on the email.
     * @param email - The email to be verified.
     * @param hasAccount - True if the user already has an account.
     */
    fun navigateToInvitation(email: String, hasAccount: Boolean) {
        invitationFragment.arguments = bundleOf(
            "user_email" to email,
            "has_account" to hasAccount
        )
        navigateToFragment(invitationFragment)
    }

    /**
     * Starts the [passwordFragment] to verify the user's password.
     * @param email - The email to be verified.
     * @param fromInvitation - True if the user comes from an invitation.
     */
    fun navigateToPasswordEntry(email: String, fromInvitation: Boolean = false) {
        passwordFragment.arguments = bundleOf(
            "user_email" to email,
            "from_invitation" to fromInvitation
        )
        navigateToFragment(passwordFragment)
    }

    /**
     * Starts the [SignUpSelectRoleFragment].
     * @param email - The email to be passed to the next fragment.
     */
    fun navigateToSelectRole(email: String) {
        selectRoleFragment.arguments = bundleOf(
            "user_email" to email
        )
        navigateToFragment(selectRoleFragment)
    }

    /**
     * Starts the [SignUpCheckEmailFragment].
     * @param email - The email to be passed to the next fragment.
     * @param hasAccount - True if the user already has an account.
     * @param didResetPassword - True if the user reset their password.
     * @param fromInvitation - True if the user comes from an invitation.
     */
    fun navigateToCheckEmail(
        email: String,
        hasAccount: Boolean,
        didResetPassword: Boolean,
        fromInvitation: Boolean = false
    ) {
        checkEmailFragment.arguments = bundleOf(
            "user_email" to email,
            "has_account" to hasAccount,
            "did_reset_password" to didResetPassword,
            "from_invitation" to fromInvitation
        )
        navigateToFragment(checkEmailFragment)
    }

    /**
     * Starts the [createPasswordFragment] to allow the user to create a password.
     * @param email - The email to be passed to the next fragment.
     */
    fun navigateToCreatePassword(email: String) {
        createPasswordFragment.arguments = bundleOf(
            "user_email" to email
        )
        navigateToFragment(createPasswordFragment)
    }

    /**
     * Starts the [createAccountFragment] to allow the user to create an account.
     * @param email - The email to be passed to the next fragment.
     * @param password - The password to be passed to the next fragment.
     */
    fun navigateToCreateAccount(email: String, password: String) {
        createAccountFragment.arguments = bundleOf(
            "user_email" to email,
            "user_password" to password
        )
        navigateToFragment(createAccountFragment)
    }

    /**
     * Starts the [SignUpNonCoachFragment] to inform the non-coach user process.
     * @param email - The email to be passed to the next fragment.
     * @param isPlayer - Whether the user is a player or not.
     */
    fun navigateToNonCoachSignUp(email: String, isPlayer: Boolean) {
        nonCoachFragment.arguments = bundleOf(
            "user_email" to email,
            "is_player" to isPlayer
        )
        navigateToFragment(nonCoachFragment)
    }

    /**
     * Starts the [TeamWizardCreateTeamFragment] to allow the user to create a team.
     * @param fromSignup - True if the user is signing up.
     * @param isGroup - True if the user is creating a group.
     */
    fun navigateToCreateTeam(fromSignup: Boolean, isGroup: Boolean) {
        // From signup, the screen is pushed and the back-stack listener wires the footer after its
        // delay. Otherwise it is the root and must be wired here.
        if (!fromSignup) {
            binding.wizardFooter.setFooterConfiguration(createTeamFragment)
            binding.wizardFooter.setOnFooterActionListener(createTeamFragment)
        }

        createTeamFragment.arguments = bundleOf(
            "from_signup" to fromSignup,
            "is_group" to isGroup
        )
        // fromSignup doubles as addToBackStack. From signup, back returns to the previous step;
        // from the create_team extra, there is nothing to return to.
        navigateToFragment(createTeamFragment, fromSignup)
    }

    /**
     * Starts the [TeamWizardInviteCoachFragment] to allow the user to invite a coach.
     * @param fromSignup - True if the user is signing up.
     * @param isGroup - True if the user is creating a group.
     */
    fun navigateToInviteCoach(fromSignup: Boolean, isGroup: Boolean) {
        inviteCoachFragment.arguments = bundleOf(
            "from_signup" to fromSignup,
            "is_group" to isGroup
        )
        navigateToFragment(inviteCoachFragment)
    }

    /**
     * Starts the [TeamWizardAddRosterFragment] to allow the user to add a roster.
     * @param fromSignup - True if the user is signing up.
     * @param isGroup - True if the user is creating a group.
     */
    fun navigateToAddRoster(fromSignup: Boolean, isGroup: Boolean) {
        addRosterFragment.arguments = bundleOf(
            "from_signup" to fromSignup,
            "is_group" to isGroup
        )
        navigateToFragment(addRosterFragment)
    }

    /**
     * Starts the [TeamWizardScheduleFragment].
     * @param fromSignup - True if the user is signing up.
     * @param isGroup - True if the user is creating a group.
     */
    fun navigateToSchedule(fromSignup: Boolean, isGroup: Boolean) {
        scheduleFragment.arguments = bundleOf(
            "from_signup" to fromSignup,
            "is_group" to isGroup
        )
        navigateToFragment(scheduleFragment)
    }

    /**
     * Starts the [TeamWizardCreateEventFragment] to allow the user to create an event.
     * @param fromSignup - True if the user is signing up.
     * @param isGroup - True if the user is creating a group.
     * @param isGame - True if the user scheduling a game.
     */
    fun navigateToCreateEvent(fromSignup: Boolean, isGroup: Boolean, isGame: Boolean) {
        createEventFragment.arguments = bundleOf(
            "from_signup" to fromSignup,
            "is_group" to isGroup,
            "is_game" to isGame
        )
        navigateToFragment(createEventFragment)
    }

    /**
     * Starts the [TeamWizardPartnershipOffersFragment] to allow the user to see partnership offers.
     * @param fromSignup - True if the user is signing up.
     * @param isGroup - True if the user is creating a group.
     */
    fun navigateToPartnershipOffers(fromSignup: Boolean, isGroup: Boolean) {
        partnershipOffersFragment.arguments = bundleOf(
            "from_signup" to fromSignup,
            "is_group" to isGroup
        )
        navigateToFragment(partnershipOffersFragment)
    }

    /**
     * Starts the [TeamWizardPlanSelectionFragment] to allow the user to select a plan.
     * @param fromSignup - True if the user is signing up.
     * @param isGroup - True if the user is creating a group.
     */
    fun navigateToPlanSelection(fromSignup: Boolean, isGroup: Boolean) {
        planSelectionFragment.arguments = bundleOf(
            "from_signup" to fromSignup,
            "is_group" to isGroup
        )
        navigateToFragment(planSelectionFragment)
    }

    /**
     * Navigates to the users preferred email app and closes the current activity.
     */
    fun navigateToEmailApp() {
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        // With no email app resolvable, a toast is shown and onboarding stays open.
        if (intent.resolveActivity(packageManager) != null) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            // Finishing here means returning from the email app does not land back on this screen.
            finish()
        } else {
            Toast.makeText(this, R.string.app_not_found_for_email, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Navigates to send an email invitation to the given [email].
     * @param email The email address to send the invitation to.
     */
    fun navigateToSendInvitation(email: String) {
        var emailText = getString(R.string.signup_invite_coach_email_body)
        // Every literal "[email address]" placeholder in the body is replaced with the address.
        emailText = emailText.replace("[email address]", email)

        val intent = Intent(Intent.ACTION_SEND)
        // The body is sent as a Spanned rendered from the HTML string, with an HTML MIME type.
        intent.type = "text/html"
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.signup_invite_coach_email_subject)
        )
        intent.putExtra(
            Intent.EXTRA_TEXT,
            Html.fromHtml(emailText)
        )
        startActivity(
            IntentBuilder.buildEmailIntent(
                this,
                intent,
                R.string.signup_invite_coach_email_subject
            )
        )
    }

    /**
     * Navigates to the help web view for inviting a coach.
     */
    fun navigateToInviteHelpWebView() {
        startActivity(
            SignupHelpViewActivity.newIntent(
                this,
                getString(R.string.signup_invite_coach_how_help_url)
            )
        )
    }

    /**
     * Starts the user activity and closes the current activity.
     */
    fun navigateToUserActivity() {
        // The ad context is cleared before the user activity starts.
        adContextProvider.clearAdContext()

        val intent = Intent(this, UserActivity::class.java)
        // CLEAR_TOP with NEW_TASK, plus finish(), keeps onboarding from remaining behind
        // UserActivity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        // Deep links received by onboarding are forwarded. If the extra was absent, a null list is
        // put.
        intent.putStringArrayListExtra(
            "deep_links",
            this.intent.getStringArrayListExtra("deep_links")
        )

        startActivity(intent)
        finish()
    }

    /**
     * Starts the [TSOneRedirectFragment].
     */
    fun navigateToTSOneRedirect() {
        navigateToFragment(tsOneRedirectFragment)
    }

    /**
     * Change the footer button to show the loading state.
     */
    fun showLoading() {
        // Only the footer changes; the fragment stays interactive unless it blocks input itself.
        binding.wizardFooter.showSaving()
    }

    /**
     * Hide the loading state of the footer button.
     */
    fun hideLoading() {
        // The footer configuration is restored from whatever fragment is on top. If that fragment
        // is not a FooterConfiguration, the footer stays in the saving state.
        val topFragment = supportFragmentManager.fragments.lastOrNull()
        if (topFragment != null && topFragment is FooterButton.FooterConfiguration) {
            binding.wizardFooter.setFooterConfiguration(topFragment)
        }
    }

    /**
     * Change the footer button to show the next action.
     */
    fun showNextAction() {
        // Only the right action label changes; the listener and the rest of the configuration stay
        // as they are.
        binding.wizardFooter.setRightActionLabel(FooterButton.ACTION_NEXT)
    }

    /**
     * Change the footer button to show the skip action.
     */
    fun showSkipAction() {
        binding.wizardFooter.setRightActionLabel(FooterButton.ACTION_SKIP)
    }

    /**
     * Interface for fragments that need to handle the exit action in the host activity.
     */
    interface OnboardingExitListener {
        /**
         * Called when the user initiates an exit action, such as a back press.
         */
        fun onExit()
    }
}
