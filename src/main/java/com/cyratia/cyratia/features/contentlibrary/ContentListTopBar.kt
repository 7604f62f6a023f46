package com.cyratia.cyratia.features.contentlibrary

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.cyratia.cyratia.R
import com.cyratia.cyratia.navigation.Router

/**
 * Back button and, once the component has loaded, its title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ContentListTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    state: ContentListState,
    router: Router,
) {
    TopAppBar(
        title = {
            if (state is ContentListState.Loaded) {
                Text(
                    text = state.component.title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        },
        navigationIcon = {
            IconButton(onClick = { router.back() }) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back_wght400_grad0_opsz48),
                    contentDescription = "Back",
                )
            }
        },
        scrollBehavior = scrollBehavior,
    )
}
