/*
 * Asks the teams client to send the WePay confirmation email for one account. The response items
 * are mapped to true and then dropped, so the result only tells whether an error occurred.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult

class SendWePayConfirmationMailTask(
    private val teamsClient: TeamsClient,
    private val wePayAccountId: String) : PutPostTask<Boolean, SimpleResult>(null) {
    override suspend fun api() = teamsClient.sendWePayConfirmationEmail(wePayAccountId)

    override
    fun map(item: Item) = true

    override fun success(items: List<Boolean>, isStale: Boolean) = SimpleResult()

    override fun error(throwable: Throwable) = SimpleResult(throwable)


}
