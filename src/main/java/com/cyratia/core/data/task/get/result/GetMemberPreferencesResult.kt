/*
 * Bundles MembersPreference items as prefs with an optional error; data-class equality compares
 * both fields.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.MembersPreference

data class GetMemberPreferencesResult(
    val prefs: List<MembersPreference> = emptyList(),
    val error: Throwable? = null
) : Result
