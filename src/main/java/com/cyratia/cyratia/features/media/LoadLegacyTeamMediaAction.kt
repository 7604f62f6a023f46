/*
 * Carries the album id that the view model uses to fetch team media.
 */
package com.cyratia.cyratia.features.media

import com.cyratia.cyratia.core.models.Action

class LoadLegacyTeamMediaAction(
    val groupId: String
) : Action
