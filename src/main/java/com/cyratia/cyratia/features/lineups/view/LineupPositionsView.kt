/*
 * Empty interface that LineupPositionsBottomSheet implements as its view type.
 */
package com.cyratia.cyratia.features.lineups.view

interface LineupPositionsView {

}
