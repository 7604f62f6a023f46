/*
 * Pairs a resolved app activity with the chooser list it belongs to.
 */
package com.cyratia.cyratia.features.imagesourcechooser

import android.content.pm.ResolveInfo

data class SourceChooserModel(val resolveInfo: ResolveInfo, val intentType: ImageSourceChooserType)
