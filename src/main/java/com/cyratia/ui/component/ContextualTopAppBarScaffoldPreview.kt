/*
 * Previews the same contextual toggle as the back-icon preview, but with a custom navigation icon
 * and the title given as a composable slot. The contextual action sets isContextual and sets the
 * title to null. The navigation click reverses both, but only while contextual.
 */
package com.cyratia.ui.component

import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf

object ContextualTopAppBarScaffoldPreview {
    @Preview
    @Composable
    operator fun invoke() {
        var isContextual by remember { mutableStateOf(false) }
        // Nullable so contextual mode can clear it; the title slot passes it through orEmpty, so
        // after the contextual action the Text shows nothing instead of receiving null.
        var title by remember { mutableStateOf<String?>("My Team") }
        Scaffold(
            topBar = {
                ContextualTopAppBar(
                    title = { Text(text = title.orEmpty()) },
                    navigationIconType = NavigationIconType.CUSTOM,
                    customNavigationIcon = {
                        ContextualTopAppBarDismiss()
                    },
                    onNavigationIconClick = {
                        if (isContextual) {
                            // Acts only while contextual, so clicking the custom icon in the
                            // normal state leaves both values unchanged.
                            isContextual = false
                            title = "My Team"
                        }
                    },
                    primaryActions = persistentListOf(Action("action_contextual", "Contextual")),
                    isContextual = isContextual,
                    onActionClick = { actionId ->
                        if (actionId == "action_contextual") {
                            // Matches the id of the one Action in primaryActions, and any other id
                            // is ignored.
                            isContextual = true
                            title = null
                        }
                    }
                )
            },
            content = { innerPadding -> ContextualTopAppBarPaddedContent(innerPadding) }
        )
    }
}
