package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.templatefactory.OpponentTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.models.snapi.Opponent

/**
 * Creates or updates an opponent.
 *
 * Based on whether the opponent has an id or not the opponent will be created or updated.
 * @param opponent: Opponent. An opponent containing the necessary information. Add opponent ID to update an opponent.
 * @return Opponent. The newly created or updated opponent.
 */
suspend fun TeamRepository.createUpdateOpponent(opponent: Opponent): Opponent {
    // One template serves both create and update; only the endpoint chosen by the empty-id check
    // differs.
    val createUpdateOpponentJsonTemplate = OpponentTemplateFactory.getCreateUpdateOpponentTemplate(opponent)
    val opponentApiResponse = if (opponent.id.isNotEmpty()) {
        networkingManager.eventsClient.updateOpponent(
            opponent.id,
            createUpdateOpponentJsonTemplate.toRequestBody()
        )
    } else {
        networkingManager.eventsClient.createOpponent(createUpdateOpponentJsonTemplate.toRequestBody())
    }
    // The first item of the response is taken as the saved opponent.
    val returnedOpponent = opponentApiResponse.getFirstItem { item -> Opponent.fromItem(item) }

    // Add-or-update covers both branches, so the local row always mirrors the server's reply.
    appDatabase.opponentDao().addOrUpdateOpponent(returnedOpponent)

    return returnedOpponent
}
