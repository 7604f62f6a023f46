/*
 * A stateless singleton semantics lambda that leaves its receiver untouched, so applying it adds
 * no properties.
 */
package com.cyratia.ui.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object ContentCardEmptySemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // No semantics properties are set.
    }
}
