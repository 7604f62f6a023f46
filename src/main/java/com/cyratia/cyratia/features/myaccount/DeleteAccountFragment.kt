/*
 * Shows the account-deletion screen and sends the user on from it. In onCreate, the fragment's
 * arguments are read into a view model shared with the host activity. The screen then builds the
 * warning and explanatory texts, and the request button routes by whether the user currently owns
 * a team. Which of the loading, error and content views is visible follows the view model's
 * uiState. The binding only exists from onCreateView onward, so everything that touches views runs
 * from onViewCreated.
 */
package com.cyratia.cyratia.features.myaccount

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.deleteAccountConfirmation
import com.cyratia.cyratia.base.navigation.teamOwnership
import com.cyratia.cyratia.base.navigation.webView
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.databinding.FragmentDeleteAccountBinding
import com.cyratia.cyratia.navigation.Router
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class DeleteAccountFragment @Inject constructor(
    val router: Router
) : Hilt_DeleteAccountFragment() {
    val viewModel: DeleteAccountViewModel by activityViewModels()
    private lateinit var binding: FragmentDeleteAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so it outlives a recreated fragment; this
        // guard keeps the arguments from re-initializing state that is already set up.
        if (!viewModel.isInitialized) {
            viewModel.initialize(arguments.toArgs())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupStrings()
        // The user's email is inserted into the warning's format string.
        binding.tvDeleteAccountWarning.text =
            getString(R.string.delete_account_warning, viewModel.userEmail())
        binding.tvDeleteAccountRequestBtn.setOnClickListener {
            // Team owners are sent to the team-ownership screen with isTeamOwner true and their
            // team name; everyone else goes straight to deletion confirmation.
            if (viewModel.currentTeamOwner()) {
                router.navigateTo(
                    teamOwnership(
                        isTeamOwner = true,
                        teamName = viewModel.teamName()
                    )
                )
            } else {
                router.navigateTo(deleteAccountConfirmation())
            }
        }
        // Observed against the view lifecycle because every handler writes to binding views. The
        // when covers all three subclasses of the sealed state.
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is DeleteAccountState.Loading -> showLoading()
                is DeleteAccountState.Error -> showError()
                is DeleteAccountState.Success -> showContent()
            }
        }
    }

    /**
     * Each of the three show methods leaves exactly one of loadingView, errorView and contentGroup
     * visible, so the states never overlap on screen.
     */
    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
        binding.contentGroup.visibility = View.GONE
    }

    private fun showContent() {
        binding.loadingView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.contentGroup.visibility = View.VISIBLE
    }

    private fun showError() {
        binding.loadingView.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        binding.contentGroup.visibility = View.GONE
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { router.back() }
    }

    private fun setupStrings() {
        // Tapping the linked text opens a web view titled with remove_team that loads the
        // follow-instructions URL.
        val followInstructions: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                router.navigateTo(
                    webView(
                        R.string.remove_team,
                        resources.getString(
                            R.string.url_follow_instructions
                        )
                    )
                )
            }
        }

        val removeTeamMessage = SpannableStringBuilder()
        removeTeamMessage.append(resources.getString(R.string.delete_account_remove_team_message_1))
        // Only this second part carries the link. SPAN_EXCLUSIVE_EXCLUSIVE stops text appended
        // right after it from joining the span.
        removeTeamMessage.append(
            resources.getString(R.string.delete_account_remove_team_message_2),
            followInstructions,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val subscriptionMessage = SpannableStringBuilder()
        // Only the first part of the subscription message is bold.
        subscriptionMessage.append(
            resources.getString(R.string.delete_account_subscription_message_1),
            StyleSpan(Typeface.BOLD),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The trailing space is added because parts two and three are joined directly, with no
        // separator of their own.
        subscriptionMessage.append("${resources.getString(R.string.delete_account_subscription_message_2)} ")
        subscriptionMessage.append(resources.getString(R.string.delete_account_subscription_message_3))


        binding.tvDeleteAccountRemoveTeam.text = removeTeamMessage
        // Without LinkMovementMethod, taps on the ClickableSpan would never reach onClick.
        binding.tvDeleteAccountRemoveTeam.movementMethod = LinkMovementMethod.getInstance()

        // This message has no clickable span, so it needs no movement method.
        binding.tvDeleteAccountSubscriptionMessage.text = subscriptionMessage
    }
}
