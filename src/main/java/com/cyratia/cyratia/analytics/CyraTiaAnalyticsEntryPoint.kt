package com.cyratia.cyratia.analytics

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Lets classes Hilt cannot inject fetch the singleton CyraTiaAnalytics.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CyraTiaAnalyticsEntryPoint {
    val cyraTiaAnalytics: CyraTiaAnalytics
}
