/*
 * Embeds a FragmentContainerView in Compose and runs the caller's transaction block once, when the
 * view is created. The fragment manager is the child manager of the fragment that owns the current
 * view, or else the activity's manager when the context is a FragmentActivity; with neither,
 * nothing is committed. The container id is kept in saveable state, so the view gets the same id
 * after recreation. The created view is kept in a reference, so the dispose step can find and
 * remove the fragment in that container.
 */
package com.cyratia.cyratia.base.compose.util

import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.findFragment

/**
 * Hosts fragments inside a composable. The [commit] block is run on a new transaction
 * with the id of the container view.
 */
@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    commit: FragmentTransaction.(Int) -> Unit
) {
    val currentView = LocalView.current
    val parentFragment = remember(currentView) {
        try {
            currentView.findFragment<Fragment>()
        } catch (e: IllegalStateException) {
            null
        }
    }
    val fragmentContainerId = rememberSaveable { mutableIntStateOf(View.generateViewId()) }
    val fragmentContainerViewRef = remember { mutableStateOf<FragmentContainerView?>(null) }
    
    AndroidView(
        modifier = modifier,
        factory = { context ->
            FragmentContainerView(context).apply {
                id = fragmentContainerId.intValue
                val supportFragmentManager = parentFragment?.childFragmentManager
                    ?: context.let { it as? FragmentActivity }?.supportFragmentManager
                if (supportFragmentManager != null) {
                    val transaction = supportFragmentManager.beginTransaction()
                    commit(transaction, id)
                    transaction.commit()
                }
                fragmentContainerViewRef.value = this
            }
        },
        update = {},
    )
    
    val context = LocalContext.current
    // The keys restart the effect when the view or context changes, and onDispose runs when the
    // composable leaves composition.
    DisposableEffect(currentView, context, fragmentContainerViewRef) {
        onDispose {
            val supportFragmentManager = parentFragment?.childFragmentManager
                ?: context.let { it as? FragmentActivity }?.supportFragmentManager
            
            val fragment =
                supportFragmentManager?.findFragmentById(fragmentContainerViewRef.value?.id ?: 0)
            
            // Removal is skipped once the manager's state is saved, because commit() throws in
            // that state.
            if (supportFragmentManager != null && fragment != null && !supportFragmentManager.isStateSaved) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(fragment)
                transaction.commit()
            }
        }
    }
}
