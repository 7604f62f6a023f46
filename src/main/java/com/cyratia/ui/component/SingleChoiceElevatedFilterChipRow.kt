package com.cyratia.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.cyratia.ui.R

import kotlinx.collections.immutable.persistentListOf

@ThemePreviews
@Composable
fun SingleChoiceElevatedFilterChipRow_() = PreviewSurface {
    // labels and chipsEnabled both have two entries, one flag per label, and both chips are
    // enabled. A null contentDescription leaves the check icon unannounced.
    SingleChoiceElevatedFilterChipRow(
        labels = persistentListOf("History", "Tracker"),
        chipsEnabled = persistentListOf(true, true),
        onChipSelected = {},
        checkIcon = {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_check_rounded_fill0_wght400_grad0_opsz24),
                contentDescription = null
            )
        }
    )
}
