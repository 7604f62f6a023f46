/*
 * Provides a no-op percentage callback that discards any value it is given.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

private object PercentIgnored : (Int) -> Unit {
    override fun invoke(percent: Int) {
        // Intentionally do nothing.
    }
}
