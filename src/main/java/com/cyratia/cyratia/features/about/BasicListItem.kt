/*
 * One list row's optional icon, texts and an Intent; every field defaults to null.
 */
package com.cyratia.cyratia.features.about

import android.content.Intent

data class BasicListItem(
    val iconResId: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val label: String? = null,
    val intent: Intent? = null
)
