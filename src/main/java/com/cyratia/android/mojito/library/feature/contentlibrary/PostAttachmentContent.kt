/*
 * Draws the inside of a row for a post attachment: a fixed-size document icon, a small gap from
 * the theme spacing, then the attachment's title.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.cyratia.android.mojito.library.R
import com.cyratia.ui.theme.Spacing

private class PostAttachmentContent(
    private val attachment: ContentLibraryModels.ItemDetails.Post.Attachment,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The null content description marks the icon as decorative, so accessibility services
        // announce only the title text.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_description_rounded_fill0_wght400_grad0_opsz24),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        // Spacing.spacing1 ties the gap between icon and title to the theme.
        Spacer(modifier = Modifier.width(Spacing.spacing1))
        Text(text = attachment.title)
    }
}
