/*
 * Describes one display row whose text and icon each come from a plain string or a resource id,
 * with optional navigation and dialog.
 */
package com.cyratia.core.models.row

import com.cyratia.cyratia.core.models.row.Row
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyratia.navigation.Destination

data class FeatureRow(
    override val rowId: String,
    override val type: String,
    val primaryText: String? = null,
    @StringRes val primaryTextRes: Int? = null,
    val leftIcon: String? = null,
    @DrawableRes val leftIconDrawable: Int? = null,
    val isEnabled: Boolean,
    val hasDivider: Boolean = true,
    val destination: Destination? = null,
    val rightText: String? = null,
    val rowDialog: RowDialog? = null
) : Row {
    /**
     * Because extras is declared in the body, it is always empty and is left out of equals,
     * hashCode, toString and copy.
     */
    override val extras: Map<String, String> = emptyMap()
}
