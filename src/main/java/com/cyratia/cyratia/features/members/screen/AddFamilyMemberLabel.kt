/*
 * Row-scoped composable lambda that shows the localized add-family-member string as text, for
 * slots that expect RowScope content.
 */
package com.cyratia.cyratia.features.members.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

internal val AddFamilyMemberLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.add_family_member))
}
