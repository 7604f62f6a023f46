/*
 * Shows one fragment per pager page: page 0 gets memberFragment and page 1 gets batchFragment,
 * recorded in the shared fragmentState and added through the FragmentContainer transaction.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.cyratia.cyratia.base.compose.util.FragmentContainer

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PagerScope.PagerFragmentContent(
    page: Int,
    memberFragment: Fragment,
    batchFragment: Fragment,
    fragmentState: MutableState<Fragment?>,
) {
    // Remembered per page and fragment pair so FragmentContainer gets a stable callback; any other
    // page adds nothing and leaves fragmentState unchanged.
    val onUpdate: (FragmentTransaction, Int) -> Unit = remember(page, memberFragment, batchFragment) {
        { transaction: FragmentTransaction, id: Int ->
            if (page == 0) {
                fragmentState.value = memberFragment
                transaction.add(id, fragmentState.value!!)
            } else if (page == 1) {
                fragmentState.value = batchFragment
                transaction.add(id, fragmentState.value!!)
            }
        }
    }
    FragmentContainer(Modifier, onUpdate)
}
