/*
 * Adds nothing beyond passing the Router to SurfingPandaNavigation.
 */
package com.cyratia.cyratia.features.schedule.results

import com.cyratia.core.surfingpandas.SurfingPandaNavigation
import com.cyratia.cyratia.navigation.Router

class ScheduleResultsEditNavigation(
    router: Router
) : SurfingPandaNavigation(router)
