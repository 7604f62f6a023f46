/*
 * A click lambda that calls the wrapped callback, or does nothing when that callback is null.
 */
package com.cyratia.ui.component

internal class ContentCardOnClick(private val onClick: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        onClick?.invoke()
    }
}
