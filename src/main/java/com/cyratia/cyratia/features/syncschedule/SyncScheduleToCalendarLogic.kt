/*
 * Declares a SurfingPandaLogic implementation with no members of its own.
 */
package com.cyratia.cyratia.features.syncschedule

import com.cyratia.core.surfingpandas.SurfingPandaLogic

class SyncScheduleToCalendarLogic() : SurfingPandaLogic {

}
