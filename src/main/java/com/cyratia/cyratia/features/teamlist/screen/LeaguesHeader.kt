/*
 * Composable section header that renders the localized leagues title in titleMedium style, with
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

internal class LeaguesHeader(
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val headerTitle = context.getString(R.string.team_list_leagues)
        val headerStyle = MaterialTheme.typography.titleMedium

        // animateItem is an extension available only within LazyItemScope. The Text is built
        // inside with(scope) so the header can animate when items are added, removed or moved.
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
