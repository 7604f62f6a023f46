/*
 * Wraps only the current user; it has no error, progress or default fields.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.User

data class GetCurrentUserResult(val user: User) : Result
