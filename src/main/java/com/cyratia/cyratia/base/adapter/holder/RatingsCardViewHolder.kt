/*
 * Shows a ratings card in a RecyclerView list where the user picks one of three reactions or
 * closes the card. Each reaction is logged to Analytics, marks the rating prompt as shown on the
 * view model, and opens a dialog built by getRatingsDialog. Click listeners are wired once in
 * init, while bind only stores the row's feedback destination. "Love It" can open the store page,
 * and the other two reactions lead to showHelpDialog, whose send-feedback item routes to that
 * stored destination.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.views.font.FontButton
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.tabs.TeamTabsViewModel
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow

class RatingsCardViewHolder(
    private val viewModel: TeamTabsViewModel,
    private val router: Router,
    itemView: View
) :
    RecyclerView.ViewHolder(itemView),
    RowViewHolder<OverviewCardRow.RatingsCardRow> {
    /**
     * Closing the card only marks the prompt as shown; unlike the reactions, it logs nothing and
     * opens no dialog.
     */
    private val close: View =
        itemView.findViewById(R.id.textView_ratings_card_close)
    private val loveIt: LinearLayout =
        itemView.findViewById(R.id.ratings_card_love_it)
    private val itsOkay: LinearLayout =
        itemView.findViewById(R.id.ratings_card_its_okay)
    private val notGood: LinearLayout =
        itemView.findViewById(R.id.ratings_card_not_good)
    private val playStoreUrl =
        "http://play.google.com/store/apps/details?id=com.cyratia.cyratia"

    /**
     * Emoji string set as the text of the dialog's icon button for the "Love It" reaction; the
     * next two serve the other reactions the same way.
     */
    private val LOVE_IT_EMOJI = "\uD83D\uDE18"
    private val ITS_OKAY_EMOJI = "\uD83E\uDD14"
    private val NOT_GOOD_EMOJI = "\uD83E\uDD12"

    /**
     * Stays null until bind runs, and while it is null the send-feedback item in the help dialog
     * does nothing.
     */
    private var feedbackDestination: Destination? = null

    /**
     * Listeners are set once per holder rather than in bind, because holders are reused across
     * rows. The handlers read feedbackDestination when clicked, so they always see the most
     * recently bound row.
     */
    init {
        close.setOnClickListener { viewModel.setRatingPromptShown() }
        loveIt.setOnClickListener { onLoveItClicked() }
        itsOkay.setOnClickListener { onOkayClicked() }
        notGood.setOnClickListener { onNotGoodClicked() }
    }

    /**
     * Only the destination varies per row; everything else the card shows comes from the inflated
     * itemView.
     */
    override fun bind(row: OverviewCardRow.RatingsCardRow) {
        feedbackDestination = row.feedbackDestination
    }

    private fun onLoveItClicked() {
        Analytics.logEvent("Ratings Card", "Love It")
        val ratingsDialog =
            getRatingsDialog(
                R.string.ratings_card_love_title,
                R.string.ratings_card_love_text,
                LOVE_IT_EMOJI,
                R.string.ratings_card_rate_the_app,
                R.string.ratings_card_no_thanks,
                {
                    // The store address is parsed into a Uri and opened with an ACTION_VIEW intent
                    // from the item view's context.
                    val uri = Uri.parse(playStoreUrl)
                    Analytics.logEvent("Ratings Card", "Love It", "Rate the App")
                    itemView.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                },
                {
                    Analytics.logEvent("Ratings Card", "Love It", "No Thanks")
                })
        // The prompt is marked shown before the dialog appears, so it counts as shown even if the
        // user leaves the dialog without pressing either button.
        viewModel.setRatingPromptShown()
        ratingsDialog.show()
    }

    private fun onOkayClicked() {
        Analytics.logEvent("Ratings Card", "Its OK")
        val ratingsDialog =
            getRatingsDialog(
                R.string.ratings_card_okay_title,
                R.string.ratings_card_okay_text,
                ITS_OKAY_EMOJI,
                R.string.ratings_card_get_help,
                R.string.ratings_card_no_thanks,
                {
                    Analytics.logEvent("Ratings Card", "Its OK", "Get Help")
                    showHelpDialog()
                },
                { Analytics.logEvent("Ratings Card", "Its OK", "No Thanks") })
        // Same steps as onLoveItClicked, except that the positive button offers help instead of
        // rating.
        viewModel.setRatingPromptShown()
        ratingsDialog.show()
    }

    private fun onNotGoodClicked() {
        Analytics.logEvent("Ratings Card", "Not Good")
        val ratingsDialog =
            getRatingsDialog(
                R.string.ratings_card_how_help_title,
                R.string.ratings_card_how_help_text,
                NOT_GOOD_EMOJI,
                R.string.ratings_card_get_help,
                R.string.ratings_card_no_thanks,
                {
                    Analytics.logEvent("Ratings Card", "Not Good", "Get Help")
                    showHelpDialog()
                },
                { Analytics.logEvent("Ratings Card", "Not Good", "No Thanks") })
        viewModel.setRatingPromptShown()
        ratingsDialog.show()
    }

    private fun showHelpDialog() {
        val arrayOfStrings = arrayOf(
            itemView.context.getString(R.string.ratings_card_select_help_resource_topics),
            itemView.context.getString(R.string.ratings_card_select_help_resource_send_feedback)
        )
        // The which index follows arrayOfStrings. Index 0 (topics) does nothing, and any other
        // index, here only 1, navigates to the stored destination.
        val dialog = AlertDialog.Builder(itemView.context)
            .setItems(arrayOfStrings) { _, which ->
                when (which) {
                    // help topics: no action
                    0 -> {
                    }
                    //send feedback
                    else -> feedbackDestination?.let { router.navigateTo(it) }
                }
            }
            .setTitle(R.string.ratings_card_select_help_resource_title)
            .setCancelable(true)
            .create()

        dialog.show()
    }

    private fun getRatingsDialog(
        dialogTitle: Int,
        dialogText: Int,
        dialogEmoji: String,
        positiveButton: Int,
        negativeButton: Int,
        positiveClicked: () -> Unit,
        negativeClicked: () -> Unit
    ):
            AlertDialog {
        // The view is inflated with a null parent and attachToRoot false because setView below
        // hands it to the dialog, which attaches it.
        val dialogView =
            LayoutInflater.from(itemView.context).inflate(R.layout.dialog_ratings, null, false)
        val titleView: TextView =
            dialogView.findViewById(R.id.textView_dialog_ratings_title)
        val button: FontButton =
            dialogView.findViewById(R.id.fontButton_dialog_ratings_icon)
        val textView: TextView =
            dialogView.findViewById(R.id.textView_dialog_ratings_text)

        titleView.text = titleView.context.getString(dialogTitle)
        textView.text = textView.context.getString(dialogText)
        button.setText(dialogEmoji)

        val builder = AlertDialog.Builder(itemView.context)
        builder.setView(dialogView)
        // A null listener only creates the button and its label. The real handlers are added in
        // the show listener, because getButton can return the buttons only once the dialog exists
        // on screen.
        builder.setPositiveButton(positiveButton, null)
        builder.setNegativeButton(negativeButton, null)
        val dialog = builder.create()
        // Buttons get their listeners once shown so the callbacks run after dismissing
        dialog.setOnShowListener {
            // Setting the button's own click listener replaces AlertDialog's built-in dismiss, so
            // each handler has to call dismiss itself.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                dialog.dismiss()
                positiveClicked()
            }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
                dialog.dismiss()
                negativeClicked()
            }
        }
        return dialog
    }
}
