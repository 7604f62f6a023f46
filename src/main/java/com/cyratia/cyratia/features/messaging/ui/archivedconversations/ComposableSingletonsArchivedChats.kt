/*
 * Defines reusable lazy-list item content that shows a neutral banner captioned with the
 * archived-chats description.
 */
package com.cyratia.cyratia.features.messaging.ui.archivedconversations

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.ui.component.Banner
import com.cyratia.ui.model.BannerSentiment
import com.cyratia.ui.theme.Spacing

/**
 * Typed as a LazyItemScope extension so it can be passed straight to a lazy list's item call.
 * Padding is one spacing step vertically and two horizontally.
 */
internal val archivedChatsBanner: @Composable LazyItemScope.() -> Unit = {
    Banner(
        modifier = Modifier
            .padding(
                vertical = Spacing.spacing1,
                horizontal = Spacing.spacing2
            ),
        sentiment = BannerSentiment.Neutral,
        caption = stringResource(R.string.archived_chats_banner_description),
    )
}
