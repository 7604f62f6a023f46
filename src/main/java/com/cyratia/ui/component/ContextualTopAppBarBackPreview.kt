/*
 * Previews a top app bar that switches between a normal and a contextual state, using a back
 * navigation icon. Two remembered state values drive the bar. The single primary action enters
 * contextual mode and clears the title. The navigation click leaves contextual mode and restores
 * the title. The content area only fills the padded space.
 */
package com.cyratia.ui.component

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf

/**
 * Back Preview
 */
object ContextualTopAppBarBackPreview {
    @Preview
    @Composable
    operator fun invoke() {
        // Starts false, so the preview first shows the non-contextual bar.
        var isContextual by remember { mutableStateOf(false) }
        var title by remember { mutableStateOf<String?>("My Team") }
        Scaffold(
            topBar = {
                ContextualTopAppBar(
                    title = title,
                    navigationIconType = NavigationIconType.BACK,
                    onNavigationIconClick = {
                        if (isContextual) {
                            // Acts only while contextual, so a navigation click in the normal
                            // state changes neither value.
                            isContextual = false
                            title = "My Team"
                        }
                    },
                    primaryActions = persistentListOf(Action("action_contextual", "Contextual")),
                    isContextual = isContextual,
                    onActionClick = { actionId ->
                        if (actionId == "action_contextual") {
                            // Fires only for the id given to the one Action in primaryActions, and
                            // ignores any other id.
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
