/*
 * Carries the outcome of a delete, where success means no error was given.
 */
package com.cyratia.core.data.task.delete.result

import com.cyratia.core.models.Result

class SimpleDeleteResult(val error: Throwable? = null) : Result {

    val isSuccess : Boolean = error == null
}
