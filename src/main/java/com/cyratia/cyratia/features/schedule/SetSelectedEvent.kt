/*
 * Action result that names the selected event and its team; either id may be null.
 */
package com.cyratia.cyratia.features.schedule

import com.cyratia.core.models.ActionResult

data class SetSelectedEvent(val eventId: String?, val teamId: String?) : ActionResult
