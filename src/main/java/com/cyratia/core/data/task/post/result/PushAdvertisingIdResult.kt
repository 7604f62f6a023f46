/*
 * Carries whether posting an advertising id is running and whether it succeeded.
 */
package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result

class PushAdvertisingIdResult(val inProgress: Boolean = false, val isSuccessful: Boolean = false) : Result
