/*
 * Loads the members resource from memberRepo, taking no id; params.refresh goes to
 * firstSuccessData.
 */
package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.extensions.firstSuccessData

internal suspend fun LineupManageDataWrapper.fetchMembers(params: LineupManageDataWrapper.GetDataParam) =
    memberRepo.membersResource.firstSuccessData(params.refresh)
