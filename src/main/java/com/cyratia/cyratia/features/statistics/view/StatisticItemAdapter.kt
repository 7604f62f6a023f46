/*
 * Adapts a Statistic to a header-and-content list row: the primary line joins acronym and name
 * with a dash, and the secondary shows the formula.
 */
package com.cyratia.cyratia.features.statistics.view

import com.cyratia.cyratia.base.adapter.ContentWithHeaderAdapter
import com.cyratia.cyratia.core.models.snapi.Statistic

class StatisticItemAdapter(
    val statistic: Statistic
) : ContentWithHeaderAdapter.Adapter<Statistic> {
    override val primaryText: String
        get() = "${statistic.acronym} — ${statistic.name}"
    override val secondaryText: String
        get() = statistic.prettyFormula

    override val secondaryTextMaxLines: Int
        get() = 3
}
