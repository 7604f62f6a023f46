/*
 * A post outcome that counts as successful exactly when no error is held.
 */
package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result

class SimplePostResult(val error: Throwable? = null) : Result {

  val isSuccess = error == null
}
