package com.cyratia.cyratia.features.messaging.model

import com.cyratia.cyratia.core.models.row.Row

/**
 * [Row] shown as the tooltip in the recipient list; all instances are equal.
 */
class RecipientTooltipRow : Row {
    override val extras = emptyMap<String, String>()

    override val rowId = "recipient_tooltip"

    override val type: String = "recipient_toltip"

    override fun equals(other: Any?): Boolean {
        return other is RecipientTooltipRow
    }

    /**
     * The hash is built from constants only, so every instance hashes alike, matching equals.
     */
    override fun hashCode(): Int {
        return "$rowId$type".hashCode()
    }
}
