package com.cyratia.ui.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Empty semantics block used by Render.
 * Singleton object since it carries no state.
 */
internal object RenderSemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Adds no semantics properties; the receiver is left untouched.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) = Unit
}
