/*
 * Groups the fields a card displays; author name, author image, media icon and click handler may
 * be null, and the premium icon defaults off.
 */
package com.cyratia.ui.component

import android.net.Uri
import androidx.compose.ui.graphics.vector.ImageVector

data class MockCardContentData(
    val image: String,
    val title: String,
    val authorDisplayName: String? = null,
    val authorDisplayImage: Uri? = null,
    val mediaTypeIcon: ImageVector? = null,
    val duration: String,
    val topic: String,
    val showPremiumIcon:Boolean = false,
    val onClick: (() -> Unit)? = null,
)
