/*
 * A filter-selection callback object that accepts any filter string and does nothing with it.
 */
package com.cyratia.ui.component

internal object FilterMenuPreviewSelection : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
