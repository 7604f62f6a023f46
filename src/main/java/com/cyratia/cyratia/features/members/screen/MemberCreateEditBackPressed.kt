/*
 * Forwards a back press straight to the given callback, adding nothing.
 */
package com.cyratia.cyratia.features.members.screen

fun memberCreateEditBackPressed(
    onBackPressed: () -> Unit
) {
    onBackPressed()
}
