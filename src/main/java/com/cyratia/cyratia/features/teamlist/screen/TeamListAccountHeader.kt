/*
 * Composable header that renders the localized account section title in titleMedium style, with
 * medium padding, inside a lazy list item.
 */
package com.cyratia.cyratia.features.teamlist.screen

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyratia.cyratia.R
import com.cyratia.ui.theme.Padding

internal class TeamListAccountHeader(
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Read through the held Context rather than stringResource, so the text comes from that
        // context's resources.
        val headerTitle = context.getString(R.string.team_list_header_account)
        val headerStyle = MaterialTheme.typography.titleMedium

        // animateItem is available only with LazyItemScope as receiver, which with(scope)
        // provides.
        with(scope) {
            Text(
                text = headerTitle,
                modifier = Modifier
                    .padding(Padding.medium)
                    .animateItem(),
                style = headerStyle
            )
        }
    }

}
