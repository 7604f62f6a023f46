/*
 * Hosts the batch list as a Compose screen inside a Hilt-injected fragment whose team and role
 * arrive as arguments. The view model is built lazily, fed the arguments once the view exists, and
 * supplies the team and role when a batch row is tapped. Tapping opens the batch detail activity
 * for a result, and a returned update result makes the view model reload the list.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.ScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaScreenLifecycleHandler
import com.cyratia.cyratia.features.invoicing.screen.BatchesList
import com.cyratia.cyratia.features.invoicing.viewmodel.BatchesListViewModel
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class BatchesListFragment :
    Hilt_BatchesListFragment(),
    ScreenLifecycleHandler by SurfingPandaScreenLifecycleHandler() {

    /**
     * Created on first access and kept for this fragment, so it survives view recreation and is
     * shared by onCreateView's callbacks and onActivityResult.
     */
    private val viewModel: BatchesListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerScreenLifecycleOwner(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                BatchesList.Screen(
                    onBackClick = { requireActivity().onBackPressed() },
                    onViewBatchClick = { batchInvoiceId ->
                        val bundle = BatchDetailActivity.newBundle(
                            viewModel.teamId(),
                            viewModel.roleId(),
                            batchInvoiceId,
                        )
                        this@BatchesListFragment.startActivityForResult(
                            Intent(requireContext(), BatchDetailActivity::class.java).putExtras(bundle),
                            REQUEST_CODE_VIEW_BATCH_DETAIL,
                        )
                    },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are nullable here, so toArgs also receives null if the fragment was built
        // without newInstance.
        viewModel.initialize(arguments.toArgs())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code RESULT_UPDATED asks this list to reload its batches
        if (resultCode == BaseMVPActivity.RESULT_UPDATED) {
            viewModel.refreshData()
        }
    }

    companion object {
        const val REQUEST_CODE_VIEW_BATCH_DETAIL = 145

        @JvmStatic
        fun newInstance(teamId: String, roleId: String): Fragment {
            return BatchesListFragment().apply {
                arguments = Bundle().apply {
                    putString("team_id", teamId)
                    putString("role_id", roleId)
                }
            }
        }
    }
}
