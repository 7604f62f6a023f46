/*
 * Renders one row of the team schedule lazy list by index. The row is chosen by the ScheduleItem
 * subtype: a section header, an advertisement, or a schedule content row. The items list, context,
 * router and view model are fixed when the instance is built. Only content rows use the context,
 * router and view model, and they pass them to a click handler.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.Advertisement
import com.cyratia.cyratia.base.compose.component.ScheduleRow
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.features.team.model.ScheduleItem
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.theme.Padding

/** Lazy list item: section header, ad, or schedule row. */
internal class ScheduleItemContent(
    private val items: List<ScheduleItem>,
    private val context: Context,
    private val router: Router,
    private val vm: TeamViewModel,
) {
    /**
     * Each call reads items[index] and draws exactly one of three layouts. The caller must pass an
     * index from the same list this instance was built with. The lazyItemScope argument is not
     * read in this body.
     */
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // An index outside 0 until items.size throws IndexOutOfBoundsException rather than drawing
        // nothing.
        val item = items[index]
        val row = item
        // For an Ad, the request is built from row.pos, so each ad slot asks for its own list
        // position. For a Content row, a new ScheduleRowClickHandler is built on every click and
        // invoked at once with the clicked event, so it sees the current context, router and view
        // model.
        when (row) {
            is ScheduleItem.Header ->
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The divider sits above each header to close off the section before it. The
                    // spacer then leaves a medium gap before the header text.
                    Divider()
                    Spacer(modifier = Modifier.height(Padding.medium))
                    Text(
                        text = row.primaryText,
                        modifier = Modifier.padding(start = Padding.medium),
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                        color = colorResource(R.color.color_primary_dark),
                    )
                }
            is ScheduleItem.Ad ->
                Advertisement(
                    modifier = Modifier.fillMaxWidth(),
                    adContext = row.adContext,
                    adRequest = AdRequest.ScheduleListAdRequest(row.pos),
                )
            is ScheduleItem.Content ->
                ScheduleRow(
                    item = row,
                    onScheduleRowClickEvents = { clicked ->
                        ScheduleRowClickHandler(context, router, vm, row)(clicked)
                    },
                )
        }
    }
}
