package com.cyratia.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.cyratia.ui.R
import com.cyratia.ui.model.NavItem

import kotlinx.collections.immutable.persistentListOf

/**
 * Preview with four entries. Each entry passes the same drawable for both icon arguments.
 */
@ThemePreviews
@Composable
fun NavBar_() = PreviewSurface {
    // Only Messages sets a badge, so badged and unbadged items appear together. Its "99+" text is
    // passed as a plain string.
    NavBar(
        navigationItems = persistentListOf(
            NavItem(
                "Home",
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                route = "home"
            ),
            NavItem(
                "Calendar",
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                route = "calendar"
            ),
            NavItem(
                "Messages",
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                badge = "99+",
                route = "messages"
            ),
            NavItem(
                "More",
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                route = "more"
            ),

        ),
        initialItemIndex = 0,
        onItemClick = {}
    )
}
