/*
 * Result holding one non-null flag, matching the view state's nullable isOwner field.
 */
package com.cyratia.cyratia.features.upsell.donate

import com.cyratia.cyratia.core.models.Result

class IsTeamOwnerResult(val isOwner: Boolean) : Result
