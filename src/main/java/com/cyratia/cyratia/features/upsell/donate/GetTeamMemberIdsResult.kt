/*
 * Result carrying a list of member id strings; nothing here rules out an empty list.
 */
package com.cyratia.cyratia.features.upsell.donate

import com.cyratia.cyratia.core.models.Result

class GetTeamMemberIdsResult(val memberIds: List<String>) : Result
