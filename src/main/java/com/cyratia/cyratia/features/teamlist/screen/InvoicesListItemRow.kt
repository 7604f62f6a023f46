/*
 * Composable row that shows the invoices-due entry followed by an inset divider. Tapping it
 * navigates to the invoices screen through the router. The row's description comes from the item,
 * which may give it as a string resource or as a plain string.
 */
package com.cyratia.cyratia.features.teamlist.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.myInvoices
import com.cyratia.cyratia.features.teamlist.model.InvoicesListItem
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.IconWithBadgeListItem
import com.cyratia.ui.theme.Padding

internal class InvoicesListItemRow(
    private val item: InvoicesListItem,
    private val router: Router
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val invoicesOpenTitle = stringResource(id = R.string.team_list_invoices_due)
        // A non-null secondaryTextResId wins and is resolved to text. secondaryTextString is used
        // only when the resource id is null.
        val invoicesOpenDescription = item.secondaryTextResId
            ?.let { stringResource(it) } ?: item.secondaryTextString
        val invoicesIconColor = colorResource(id = R.color.medium_light_grey)
        val invoicesHarmonizeColor = MaterialTheme.colorScheme.onPrimary
        // Keyed on router, so the same click lambda is kept across recompositions until a
        // different router instance is passed in.
        val invoicesOnClick = remember(router) { { router.navigateTo(myInvoices()) } }

        IconWithBadgeListItem(
            title = invoicesOpenTitle,
            description = invoicesOpenDescription,
            iconResId = R.drawable.ic_monetization_on_rounded_48,
            iconTint = invoicesIconColor,
            iconBackgroundColor = invoicesHarmonizeColor,
            onClick = invoicesOnClick
        )

        val standardDividerModifier = Modifier.padding(horizontal = Padding.medium)
        Divider(modifier = standardDividerModifier)
    }

}
