/*
 * Gets the current team role from the role provider rather than from a repository resource, and
 * forwards forceRefresh to getCurrentRole.
 */
package com.cyratia.cyratia.features.schedule.data

import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.features.schedule.data.ScheduleCreateEditDataWrapper.GetParam
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
suspend fun ScheduleCreateEditDataWrapper.fetchRole(param: GetParam): TeamRole =
    getRoleProvider().getCurrentRole(param.forceRefresh)
