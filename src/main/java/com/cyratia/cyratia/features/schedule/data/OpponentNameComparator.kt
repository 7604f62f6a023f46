/*
 * Orders items by Opponent name; passing any item that is not an Opponent makes compare throw a
 * cast exception.
 */
package com.cyratia.cyratia.features.schedule.data

import com.cyratia.cyratia.core.models.snapi.Opponent

import java.util.Comparator

import kotlin.comparisons.compareValues

class OpponentNameComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T) = compareValues((first as Opponent).name,  (second as Opponent).name)

}
