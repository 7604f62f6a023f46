/*
 * Renders the body of the content list for the state it is given: a centered spinner while
 * loading, the library list component once loaded, or an error dialog on failure. A click on an
 * item in the loaded list navigates through the router to that item's page. It also sends an
 * analytics event built from the component and the clicked item. Both error dialog paths go back
 * through router.back().
 */
package com.cyratia.cyratia.features.contentlibrary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryListComponent
import com.cyratia.android.mojito.library.ui.GenericErrorDialog
import com.cyratia.android.mojito.library.ui.toDialog
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.LibraryContentItemClicked
import com.cyratia.cyratia.analytics.utils.toAmpliItemClickedComponentType
import com.cyratia.cyratia.analytics.utils.toAmpliItemClickedContentType
import com.cyratia.cyratia.base.navigation.contentLibraryItem
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.Router

@Composable
internal fun ContentListScreenContent(
    innerPadding: PaddingValues,
    listState: ContentListState,
    router: Router,
    cyraTiaAnalytics: CyraTiaAnalytics,
) {
    when (listState) {
        ContentListState.Loading -> {
            // Padding by the Scaffold's inner padding keeps the spinner area below the top bar,
            // and the background fills that area with the theme color.
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background),
            ) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        is ContentListState.Loaded -> {
            // Kept in a local so the click callback searches the same component instance that was
            // passed to Render.
            val component = listState.component
            // The callback receives only an item id. Navigation to that item happens first and for
            // any id, while the event needs the full item, which is looked up in component.items.
            ContentLibraryListComponent.Render(
                component,
                Modifier.padding(innerPadding),
                { id: String ->
                    router.navigateTo(contentLibraryItem(id), NavigationAnimations.standardAnimations)
                    // Only items present in the rendered component are reported to analytics
                    component.items.find { it.id == id }?.let { item ->
                        cyraTiaAnalytics.track(
                            LibraryContentItemClicked(
                                component.title,
                                component.type.toAmpliItemClickedComponentType(),
                                item.id,
                                item.title,
                                item.analyticsContentType.toAmpliItemClickedContentType(),
                                item.isPremiumContent,
                                component.layoutTitle,
                                item.analyticsPartnerProvider,
                            )
                        )
                    }
                },
            )
        }

        is ContentListState.Error -> {
            // When problem details are present they become their own dialog; otherwise a generic
            // dialog is shown, and confirming or dismissing either one goes back.
            listState.problemDetailsError?.let { error ->
                error.toDialog(
                    onConfirmClick = { router.back() },
                    onDismissRequest = { router.back() },
                )
            } ?: GenericErrorDialog(onDismiss = { router.back() })
        }
    }
}
