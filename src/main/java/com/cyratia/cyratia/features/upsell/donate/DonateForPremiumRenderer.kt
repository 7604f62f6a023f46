/*
 * Binds the donate-for-premium sheet's views and redraws them from each view state;
 * setUpWithRootView must run before render because it fills the lateinit view fields. While
 * loading, only the spinner shows. Otherwise the price text, prompt and button label depend on
 * whether the active role is the owner. The donate button either routes an owner to invoice
 * creation or shows a non-owner a confirmation, and it dismisses the sheet in both cases.
 */
package com.cyratia.cyratia.features.upsell.donate

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.createInvoice
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.views.Renderer
import com.cyratia.cyratia.features.invoicing.models.CreateInvoiceParameters
import com.cyratia.cyratia.navigation.Router
import io.reactivex.Observable
import javax.inject.Inject
import org.joda.time.DateTime

class DonateForPremiumRenderer @Inject constructor(
    private val router: Router
) : Renderer<DonateForPremiumViewState>() {

    private lateinit var loadingProgress: ProgressBar
    private lateinit var contentGroup: Group
    private lateinit var descriptionTextView: TextView
    private lateinit var promptTextView: TextView
    private lateinit var dismissButton: MaterialButton
    private lateinit var donateButton: MaterialButton

    override fun getEventsObservable(): Observable<UiEvent> {
        // Exposes the base class relay; nothing in this class pushes events into it.
        return relay
    }

    override fun setUpWithRootView(dialogFragment: DialogFragment, view: View) {
        super.setUpWithRootView(dialogFragment, view)

        descriptionTextView = view.findViewById(R.id.textView_donate_for_premium_description)
        promptTextView = view.findViewById(R.id.textView_donate_for_premium_prompt)
        dismissButton = view.findViewById(R.id.button_donate_for_premium_dismiss)
        donateButton = view.findViewById(R.id.button_donate_for_premium_donate)
        contentGroup = view.findViewById(R.id.content_group)
        loadingProgress = view.findViewById(R.id.loading_progress)
    }

    /**
     * Errors leave the sheet unchanged.
     */
    override fun renderError(message: String?) { }

    override fun render(state: DonateForPremiumViewState) {
        if (state.isLoading) {
            // INVISIBLE rather than GONE keeps the content's space in the layout while the spinner
            // shows.
            contentGroup.visibility = View.INVISIBLE
            loadingProgress.visibility = View.VISIBLE
        } else {
            val resources = descriptionTextView.resources
            // Before a price result arrives, null is passed as the format argument.
            descriptionTextView.text = resources.getString(
                R.string.donate_for_premium_description,
                state.roundedPricePerMember?.toString()
            )
            // A null isOwner, meaning ownership is not yet known, is treated as non-owner here and
            // in the donate button below.
            promptTextView.setText(
                if (state.isOwner == true) {
                    R.string.donate_for_premium_owner_prompt
                } else {
                    R.string.donate_for_premium_non_owner_prompt
                }
            )

            // Listeners are replaced on every render, so each click sees the state from the latest
            // render.
            dismissButton.setOnClickListener {
                (fragment as DialogFragment).dismiss()
            }

            donateButton.setText(
                if (state.isOwner == true) {
                    R.string.donate_for_premium_collect_fees
                } else {
                    R.string.donate_for_premium_i_will_donate
                }
            )
            donateButton.setOnClickListener {
                if (state.isOwner == true) {
                    // Without both ids, an owner's click does nothing except dismiss the sheet.
                    if (state.teamId != null && state.roleId != null) {
                        // The date argument is taken at click time as now plus 30 days, and the
                        // member ids from state are passed last.
                        val parameters = CreateInvoiceParameters(
                            state.teamId,
                            state.roleId,
                            it.resources.getString(
                                R.string.donate_for_premium_invoice_title
                            ),
                            it.resources.getString(
                                R.string.donate_for_premium_invoice_description,
                                state.roundedPricePerMember?.toString()
                            ),
                            state.roundedPricePerMember,
                            DateTime.now().plusDays(30),
                            state.memberIds
                        )
                        router.navigateTo(createInvoice(parameters))
                    }
                } else {
                    // The toast appears only when the upsell email was already sent, and the
                    // confirmation dialog follows either way.
                    if (state.hasSentUpsellEmail == true) {
                        Toast.makeText(it.context, R.string.upsell_email_sent, Toast.LENGTH_LONG).show()
                    }
                    showConfirmationDialog(it.context)
                }

                (fragment as DialogFragment).dismiss()
            }

            contentGroup.visibility = View.VISIBLE
            loadingProgress.visibility = View.GONE
        }
    }

    /**
     * A dialog whose only button closes it.
     */
    private fun showConfirmationDialog(context: Context) {
        AlertDialog.Builder(context, R.style.AppTheme_Dialog)
            .setTitle(R.string.donate_for_premium_confirmation_title)
            .setMessage(R.string.donate_for_premium_confirmation_message)
            .setPositiveButton(R.string.global_ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

}
