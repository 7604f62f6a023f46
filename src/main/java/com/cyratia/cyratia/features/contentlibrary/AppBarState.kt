/*
 * Holds an app bar's optional title, user image URL and initials.
 */
package com.cyratia.cyratia.features.contentlibrary

data class AppBarState(
    val title: String? = null,
    val userImageUrl: String? = null,
    val userInitials: String? = null
)
