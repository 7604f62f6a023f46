/*
 * Sorts HoyleObject values ascending by rankOrder; compareValues places a null value first.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.api.models.hoyle.HoyleObject

class RankOrderComparator : Comparator<HoyleObject> {
  override fun compare(o1: HoyleObject, o2: HoyleObject): Int = compareValues(o1.rankOrder, o2.rankOrder)
}
