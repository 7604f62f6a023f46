/*
 * Shows a list of the component showcase screens. Each row builds its intent only when tapped and
 * hands it to the caller, which decides how to launch it.
 */
package com.cyratia.cyratia.features.about

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.ui.component.BaseListItem
import com.cyratia.ui.component.CloseableAppBar
import com.cyratia.ui.theme.AppTheme

/**
 * Developer list of the component showcase screens; picking one passes its intent to
 * [onItemClick].
 */
@Composable
fun ComponentsListScreen(onBack: () -> Unit, onItemClick: (Intent) -> Unit) {
    val context = LocalContext.current
    // Each title is paired with a lambda, so an intent is created only on a tap and not on every
    // recomposition.
    val entries = listOf(
        stringResource(R.string.about_components) to { ComponentsActivity.newIntent(context) },
        "Component Roster Info" to { ComponentRosterInfoActivity.newIntent(context) },
    )
    // AppTheme wraps the whole Scaffold, so the app bar and the rows share one theme.
    AppTheme {
        Scaffold(
            topBar = { CloseableAppBar(title = stringResource(R.string.about_components), onClose = onBack) },
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // Rows appear in the same order as entries.
                entries.forEach { (title, intent) ->
                    BaseListItem(title = title, description = null, onClick = { onItemClick(intent()) })
                }
            }
        }
    }
}
