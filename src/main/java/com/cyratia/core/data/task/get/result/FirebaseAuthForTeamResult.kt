/*
 * Wraps a FirebaseAuthResult so it can be passed along as a Result.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.core.models.Result

class FirebaseAuthForTeamResult(
    val result: FirebaseAuthResult
) : Result
