/*
 * Hosts a Compose recipient picker for invoicing. Callers build the launch extras with one of the
 * newBundle overloads. onCreate converts those extras with toArgs and hands them to the view
 * model, then shows SelectRecipient.Screen inside AppTheme. Done returns the chosen ids to the
 * caller and closes the activity.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cyratia.cyratia.base.extensions.configureSystemBars
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction
import com.cyratia.cyratia.features.invoicing.screen.SelectRecipient
import com.cyratia.cyratia.features.invoicing.viewmodel.SelectRecipientsViewModel
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class SelectRecipientsActivity : Hilt_SelectRecipientsActivity() {

    val viewModel: SelectRecipientsViewModel by viewModels()

    companion object {
        // Ids of the predefined recipient groups
        const val ID_EVERYONE = -1
        // The predefined group ids are distinct negative values from -1 to -7.
        const val ID_ALL_PLAYERS = -2
        const val ID_ALL_NON_PLAYERS = -3
        const val ID_ALL_MANAGERS = -4
        const val ID_ALL_INVOICES = -5
        const val ID_OPEN_INVOICES = -6
        const val ID_PAID_INVOICES = -7

        // All three overloads write the same "team_id" and "role_id" keys. Shorter overloads leave
        // the other keys out of the bundle instead of storing empty values.
        @JvmStatic
        fun newBundle(teamId: String, roleId: String) = Bundle().apply {
            putString("team_id", teamId)
            putString("role_id", roleId)
        }

        // This overload lacks @JvmStatic, so Java callers must reach it through Companion.
        fun newBundle(teamId: String, roleId: String, initialIds: ArrayList<String>) = Bundle().apply {
            putString("team_id", teamId)
            putString("role_id", roleId)
            putStringArrayList("initial_recipient_ids", initialIds)
        }

        @JvmStatic
        fun newBundle(teamId: String, roleId: String, initialIds: ArrayList<String>, invoicingAction: InvoicingAction) = Bundle().apply {
            putString("team_id", teamId)
            putString("role_id", roleId)
            putStringArrayList("initial_recipient_ids", initialIds)
            // The action goes in with putSerializable, so InvoicingAction has to be Serializable
            // for this to compile.
            putSerializable("invoicing_action", invoicingAction)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configureSystemBars()
        // This runs before setContent, so the view model is initialized before the screen is first
        // composed.
        viewModel.initialize(intent.extras.toArgs())

        setContent {
            AppTheme {
                // Back finishes without setResult, so the caller sees RESULT_CANCELED. Done puts
                // the ids under "selected_ids" with RESULT_OK.
                SelectRecipient.Screen(
                    onBack = { finish() },
                    onDone = { selectedIds ->
                        val resultIntent = Intent().putStringArrayListExtra("selected_ids", selectedIds)
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    }
                )
            }
        }
    }
}
