package com.cyratia.core.data.task

import com.cyratia.core.models.Result
import io.reactivex.Observable

/**
 * Fetches items from a database and/or a network request and returns them to the caller.
 */
@Deprecated(message = "Use RepositoryTask")
interface RxRepoTask<T : Result> {

    /**
     * Get some items from database and/or network and return them.
     */
    fun get(): Observable<out Result>
}
