/*
 * Shows one member's overview in Compose. The launching intent carries the team, role and selected
 * member ids, which newBundle packs and onCreate hands to the view model before the screen is set.
 * The screen's callback passes a Boolean. On true the activity sets RESULT_UPDATED, and in every
 * case it then finishes.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.features.invoicing.screen.MemberOverview
import com.cyratia.cyratia.features.invoicing.viewmodel.MemberOverviewViewModel
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MemberOverviewActivity : Hilt_MemberOverviewActivity() {

    companion object {
        @JvmStatic
        fun newBundle(
            teamId: String,
            roleId: String,
            memberId: String,
        ): Bundle = bundleOf(
            "team_id" to teamId,
            "role_id" to roleId,
            "selected_member_id" to memberId
        )
    }

    /**
     * The view model is public here, unlike in the list-tab activity, and is created lazily on
     * first access, which first happens in onCreate.
     */
    val viewModel: MemberOverviewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toArgs is called on the nullable extras directly, so a launch without a bundle reaches
        // it as null.
        viewModel.initialize(intent.extras.toArgs())

        setContent {
            AppTheme {
                MemberOverview.Screen {
                    // Result code RESULT_UPDATED tells the caller that the member overview changed
                    if(it) setResult(
                        BaseMVPActivity.RESULT_UPDATED
                    )
                    // When the flag is false, setResult is never called, so the caller gets
                    // Android's default RESULT_CANCELED.
                    finish()
                }
            }
        }
    }
}
