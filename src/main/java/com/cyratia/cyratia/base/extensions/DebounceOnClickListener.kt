/*
 * Wraps a click block so that taps arriving within one second of the last accepted tap are
 * ignored.
 */
package com.cyratia.cyratia.base.extensions

import android.view.View

class DebounceOnClickListener(
    private val listenerBlock: View.() -> Unit,
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val interval = 1000L // i.e. 1 second

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // lastClickTime only advances when a click is accepted.
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            listenerBlock(v)
        }
    }
}
