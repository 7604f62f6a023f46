package com.cyratia.cyratia.base.compose.component.hoyle

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.cyratia.cyratia.R

// Dismiss icon shown in a card row, tinted with the current content color.
internal val dismissIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_cancel_rounded_24),
        contentDescription = "Dismiss Icon",
    )
}
