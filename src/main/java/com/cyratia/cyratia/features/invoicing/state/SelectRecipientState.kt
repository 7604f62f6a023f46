/*
 * An immutable recipient-selection snapshot; every field has a default, so SelectRecipientState()
 * means not loading, no error and no rows.
 */
package com.cyratia.cyratia.features.invoicing.state

import com.cyratia.cyratia.features.invoicing.models.SelectRecipientRow

data class SelectRecipientState(
        val loading: Boolean = false,
        val error: Throwable? = null,
        val selectionInProcess: Boolean = false,
        val items: List<SelectRecipientRow> = emptyList(),
        val teamThumbnailLogoLink: String = ""
)
