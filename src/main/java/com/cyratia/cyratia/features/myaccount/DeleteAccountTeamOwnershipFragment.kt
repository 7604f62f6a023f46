/*
 * Shows the account-deletion step that lists the active teams a user owns, using a
 * DeleteAccountViewModel shared with the host activity. onCreate initializes that view model from
 * the fragment arguments once, and its observed uiState switches the screen between loading, error
 * and content. On Success, a one-shot layout listener reads how tall the team list is, converts
 * that height into a row count, and fills the list with one TextView per team that fits. Any
 * overflow is folded into a final "+ N more" row. The learn-more link, the delete button and the
 * toolbar navigation all go through the injected Router.
 */
package com.cyratia.cyratia.features.myaccount

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.deleteAccountConfirmation
import com.cyratia.cyratia.base.navigation.webView
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.databinding.FragmentDeleteAccountTeamOwnershipBinding
import com.cyratia.cyratia.navigation.Router
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.min

@AndroidEntryPoint(Fragment::class)
class DeleteAccountTeamOwnershipFragment @Inject constructor(val router: Router) :
    Hilt_DeleteAccountTeamOwnershipFragment() {

    companion object {
        /**
         * One team row's height, used both to size each row and to divide the list's measured
         * height into rows.
         */
        const val teamRowHeight = 23 // dp
    }

    private lateinit var binding: FragmentDeleteAccountTeamOwnershipBinding
    /**
     * activityViewModels scopes this to the activity, so other fragments of the same activity see
     * the same instance and state.
     */
    val viewModel: DeleteAccountViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skips re-initializing a view model that already holds state, so arguments.toArgs() is
        // only applied the first time.
        if (!viewModel.isInitialized) {
            viewModel.initialize(arguments.toArgs())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeleteAccountTeamOwnershipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupStrings()

        binding.tvTeamownershipLearnMore.setOnClickListener {
            val learnMoreUrl = resources.getString(R.string.url_learn_more)
            router.navigateTo(webView(R.string.transfer_ownership, learnMoreUrl))
        }

        binding.tvTeamOwnershipDeleteAccountBtn.setOnClickListener {
            router.navigateTo(deleteAccountConfirmation())
        }

        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is DeleteAccountState.Loading -> showLoading()
                is DeleteAccountState.Error -> showError()
                is DeleteAccountState.Success -> {
                    showContent()

                    binding.linearLayoutTeamOwnershipTeamList
                        .apply {
                            // Waits for a layout pass so measuredHeight reflects the space the
                            // list is given; the listener removes itself on first call so rows are
                            // built once per callback.
                            this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)

                                    val layoutHeight = this@apply.measuredHeight
                                    if (layoutHeight != -1) {
                                        countRows(layoutHeight)
                                    }
                                }
                            })
                        }
                }
            }
        }
    }

    /**
     * Each of these three helpers makes exactly one of loading, error or content visible.
     */
    private fun showLoading() {
        binding.loadingView.isVisible = true
        binding.errorView.isVisible = false
        binding.contentGroup.isVisible = false
    }

    private fun showContent() {
        binding.loadingView.isVisible = false
        binding.errorView.isVisible = false
        binding.contentGroup.isVisible = true
    }

    private fun showError() {
        binding.loadingView.isVisible = false
        binding.errorView.isVisible = true
        binding.contentGroup.isVisible = false
    }

    private fun countRows(layoutHeightRequested: Int) {
        // Let the team list wrap its content
        binding.linearLayoutTeamOwnershipTeamList
            .apply {
                // After measuring, switching to WRAP_CONTENT lets the list shrink to the rows
                // added below; requestLayout queues the new pass.
                this.layoutParams.height = WRAP_CONTENT
                requestLayout()
            }

        // Number of team rows that fit in the measured height
        val layoutHeight = layoutHeightRequested / Utils.dpToPx(teamRowHeight)

        // Integer division drops partial rows: 200 px measured with dpToPx(23) at 69 px gives 2
        // rows; a list shorter than one row gives 0 and adds nothing.
        setupOwnedTeams(layoutHeight)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            router.back()
        }
    }

    private fun setupStrings() {
        // Only the middle string is bold; SPAN_EXCLUSIVE_EXCLUSIVE keeps that style from extending
        // onto the text appended after it.
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.apply {
            append("${resources.getString(R.string.team_ownership_message_1)} ")
            append(
                resources.getString(R.string.team_ownership_message_2),
                StyleSpan(Typeface.BOLD),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(" ${resources.getString(R.string.team_ownership_message_3)}")
        }

        binding.tvTeamOwnershipMessage.text = spannableBuilder
    }

    private fun setupOwnedTeams(rowsToDisplay: Int) {
        val ownedTeams = viewModel.ownedActiveTeams

        val totalOwnedTeams = ownedTeams.size

        // Example: 5 teams with 3 rows fitting gives names on rows 1 and 2 and "+ 3 more" (5 - 3 +
        // 1) on row 3; 2 teams with 3 rows fitting shows both names and no counter.
        val numRows = min(rowsToDisplay, totalOwnedTeams)
        if (totalOwnedTeams > 0 && numRows >= 1) {
            (1..numRows).forEach { row ->
                TextView(requireContext()).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Utils.dpToPx(teamRowHeight)
                    )
                    setTextColor(
                        resources.getColor(
                            R.color.gray_38,
                            null
                        )
                    )
                    // The font is loaded from assets separately for each row created.
                    typeface = Typeface.createFromAsset(
                        requireContext().assets,
                        "fonts/Roboto-Regular.ttf"
                    )
                    this.textSize = 16f
                    gravity = Gravity.CENTER

                    // If there are still teams to show but this is the last line of text
                    // just show a count of the rest
                    text = if (ownedTeams.size > rowsToDisplay && row == rowsToDisplay) {
                        "+ ${ownedTeams.size - rowsToDisplay + 1} more"
                    } else {
                        // Rows are numbered from 1, so row - 1 is the list index.
                        ownedTeams[row - 1].name
                    }
                }.apply {
                    binding.linearLayoutTeamOwnershipTeamList.addView(this)
                }
            }
        }
    }
}
