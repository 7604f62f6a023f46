/*
 * Hosts the invoicing list-tab Compose screen for one team and role. newBundle supplies the team
 * and role ids as extras, which onCreate converts with toArgs and passes to the view model before
 * drawing. The screen's callback only finishes the activity and sets no result.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cyratia.cyratia.base.extensions.toggleLightSystemBars
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.features.invoicing.screen.ListTab
import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic
import androidx.appcompat.app.AppCompatActivity

@AndroidEntryPoint(AppCompatActivity::class)
class ListTabActivity : Hilt_ListTabActivity() {
    private val viewModel: ListTabViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize(intent.extras.toArgs())
        // Called with true before setContent, requesting light system bars for this screen.
        toggleLightSystemBars(true)

        setContent {
            ListTab.Screen {
                finish()
            }
        }
    }

    companion object {

        @JvmStatic
        fun newBundle(
            teamId: String,
            roleId: String,
        ) = Bundle().apply {
            putString("team_id", teamId)
            putString("role_id", roleId)
        }
    }
}
