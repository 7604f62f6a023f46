/*
 * Result pairing a list of Member with the request code that InitAction also carries.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.Member

data class InitResult(
    val members: List<Member>,
    val requestCode: Int
) : Result
