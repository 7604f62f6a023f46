/*
 * Reports whether a forum post was created, plus any error; success defaults to false.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result

data class CreateForumPostResult(
    val isSuccess: Boolean = false,
    val error: Throwable? = null,
) : Result
