package com.cyratia.cyratia.base.compose.model

import android.content.pm.ResolveInfo

/**
 * Holds the basic info for an image-selection source: camera or file-selection.
 *
 * @param resolveInfo resolved info of the activity handling this source
 * @param sourceType image-source type: camera or file-selection
 */
data class ImageSourceInfo(val resolveInfo: ResolveInfo, val sourceType: ImageSourceType)
