package com.cyratia.cyratia.base.compose.component

import androidx.compose.runtime.Composable
import com.cyratia.ui.component.ContextualTopAppBar
import com.cyratia.ui.component.NavigationIconType

/**
 * Top bar with no title and only a close (X) icon, which calls [onBack].
 */
@Composable
fun CloseTopAppBar(onBack: () -> Unit) {
    ContextualTopAppBar(
        title = {},
        navigationIconType = NavigationIconType.CLOSE,
        onNavigationIconClick = onBack,
    )
}
