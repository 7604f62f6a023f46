/*
 * Bundles a custom field with its datum adapter and whether it may be edited.
 */
package com.cyratia.cyratia.base.compose.model

import com.cyratia.cyratia.api.models.snapi.items.CustomDatumAdapter
import com.cyratia.cyratia.core.models.snapi.CustomField

data class CustomFieldInfo(
    val customField: CustomField,
    val customDatum: CustomDatumAdapter,
    val isEditable: Boolean,
) {

    companion object {
        /**
         * Kind names are literal strings, and the check-box kind contains a space.
         */
        const val KIND_MENU = "Menu"
        const val KIND_DATE = "Date"
        const val KIND_TEXT = "Text"
        const val KIND_CHECK_BOX = "Check Box"
    }
}
