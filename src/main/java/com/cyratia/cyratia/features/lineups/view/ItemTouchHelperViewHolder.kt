/*
 * Declares two no-argument callbacks with no result: one for item selection, one for clearing.
 */
package com.cyratia.cyratia.features.lineups.view

interface ItemTouchHelperViewHolder {
    fun onItemSelected()
    fun onItemClear()
}
