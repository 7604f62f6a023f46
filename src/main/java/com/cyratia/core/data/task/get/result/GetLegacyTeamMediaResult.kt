/*
 * Carries team media items, an optional upload Command that is null by default, and loading,
 * staleness and error state. As a plain class, it has no copy or value equality.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.api.models.snapi.Command
import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TeamMediaItem

class GetLegacyTeamMediaResult(
    val inProgress: Boolean = false,
    val error: Throwable? = null,
    val media: List<TeamMediaItem> = emptyList(),
    val uploadCommand: Command? = null,
    val isStale: Boolean = false,
) : Result
