/*
 * Enumerates three avatar content states: image or initials, selected, and loading.
 */
package com.cyratia.ui.component

enum class AvatarContentType {
    IMAGE_OR_INITIALS, SELECTED, LOADING
}
