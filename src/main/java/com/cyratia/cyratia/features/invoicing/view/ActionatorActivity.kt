/*
 * Hosts the Compose invoicing action screen. A caller builds the launch extras with newBundle, and
 * onCreate passes those extras to a Hilt-injected view model before any content is set. The screen
 * then reports back through a close callback that chooses the activity result and finishes.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import com.cyratia.cyratia.base.extensions.configureSystemBars
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction
import com.cyratia.cyratia.features.invoicing.screen.Actionator
import com.cyratia.cyratia.features.invoicing.viewmodel.ActionatorViewModel
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.ComponentActivity
import com.cyratia.cyratia.core.activities.BaseMVPActivity

@AndroidEntryPoint(ComponentActivity::class)
class ActionatorActivity : Hilt_ActionatorActivity() {

    /**
     * Scoped to this activity by viewModels, so it survives configuration changes, and initialize
     * is called on it again with the same extras each time onCreate runs.
     */
    val viewModel: ActionatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configureSystemBars()

        // Runs before setContent, so whatever initialize sets up is in place before the screen
        // first composes.
        viewModel.initialize(intent.extras.toArgs())

        setContent {
            AppTheme {
                // remember keyed on the activity keeps one close lambda across recompositions.
                // Result code RESULT_UPDATED is set only when ok is true; otherwise none is set and the caller
                // receives RESULT_CANCELED.
                Actionator.Screen(closeScreen = remember(this) {
                    { ok: Boolean ->
                        if (ok) setResult(BaseMVPActivity.RESULT_UPDATED)
                        finish()
                    }
                })
            }
        }
    }

    companion object {
        @JvmStatic
        fun newBundle(teamId: String, roleId: String, invoicingAction: InvoicingAction): Bundle {
            return Bundle().apply {
                putString("team_id", teamId)
                putString("role_id", roleId)
                putSerializable("invoicing_action", invoicingAction)
            }
        }
    }
}
