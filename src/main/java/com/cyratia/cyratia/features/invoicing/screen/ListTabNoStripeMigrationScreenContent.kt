/*
 * Shows the invoicing list as a column with a tab row above a horizontal pager, where pager page 0
 * hosts the member fragment and page 1 the batch fragment. Each page builds a transaction lambda
 * that first stores its fragment in the shared activeMenuFragment state and then adds that
 * fragment through FragmentContainer. The shared state therefore names whichever fragment a page
 * most recently attached.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.cyratia.cyratia.base.compose.util.FragmentContainer
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabRow
import androidx.compose.ui.Modifier
import com.cyratia.cyratia.features.invoicing.state.ListTabStateNoStripeMigration
import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModelNoStripeMigration
import kotlinx.coroutines.CoroutineScope

/**
 * Holds both page fragments and the shared state that each page writes before attaching its
 * fragment.
 */
private class ListTabNoStripeMigrationPagerPage(
    private val memberFragment: Fragment,
    private val batchFragment: Fragment,
    private val fragmentDelegate: MutableState<Fragment?>,
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int,
    ) {
        // Keyed on page and both fragments, so recomposition reuses the same lambda until one of
        // those changes; fragmentDelegate is not a key.
        val doTransaction: (FragmentTransaction, Int) -> Unit =
            remember(
                page,
                memberFragment,
                batchFragment,
                calculation = {
                    { transaction: FragmentTransaction, id: Int ->
                        // Page 0 shows the member list, page 1 the batch list
                        when (page) {
                            // Any page index other than 0 or 1 matches no branch, so nothing is
                            // added.
                            0 -> {
                                // Writing the state before add means that after page 1 commits,
                                // activeMenuFragment holds the batch fragment.
                                fragmentDelegate.value = memberFragment
                                transaction.add(id, fragmentDelegate.value!!)
                            }

                            1 -> {
                                fragmentDelegate.value = batchFragment
                                transaction.add(id, fragmentDelegate.value!!)
                            }
                        }
                    }
                },
            )
        // The Int passed to the lambda is used as the container view id in transaction.add.
        FragmentContainer(
            commit = doTransaction,
        )
    }
}

/**
 * Body of the invoicing list: the two tabs over a pager whose pages host the members list and the
 * batches list fragments.
 */
@Composable
internal fun screenContent(
    innerPadding: PaddingValues,
    uiState: ListTabStateNoStripeMigration,
    tabState: PagerState,
    viewModel: ListTabViewModelNoStripeMigration,
    scope: CoroutineScope,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    membersFragment: Fragment,
    batchesFragment: Fragment,
    activeMenuFragment: MutableState<Fragment?>,
) {
    Column(modifier = Modifier.padding(innerPadding)) {
        // The tab highlight comes from uiState.selectedTab, while the pager's page comes from
        // tabState, so they are two separate sources of the selection.
        TabRow(selectedTabIndex = uiState.selectedTab) {
            ListTabNoStripeMigrationPagerTabs(uiState, viewModel, scope, tabState)()
        }
        HorizontalPager(state = tabState) { page ->
            ListTabNoStripeMigrationPagerPage(membersFragment, batchesFragment, activeMenuFragment)(this, page)
        }
    }
}
