/*
 * Holds shared text symbols for the UI, here a bullet dot string.
 */
package com.cyratia.ui.util

object Characters {
    const val DOT = "•"
}
