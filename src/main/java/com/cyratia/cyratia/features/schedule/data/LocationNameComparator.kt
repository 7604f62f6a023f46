/*
 * Orders items by Location name; passing any item that is not a Location makes compare throw a
 * cast exception.
 */
package com.cyratia.cyratia.features.schedule.data

import com.cyratia.cyratia.core.models.snapi.Location

import java.util.Comparator

import kotlin.comparisons.compareValues

class LocationNameComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T) = compareValues((first as Location).name,  (second as Location).name)

}
