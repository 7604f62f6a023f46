/*
 * Turns the deep link state into one navigation step once the team id is known and both lookups
 * have finished. It picks a conversation, an archived team chat or the team screen from the state
 * and hands it to the router. Its event stream is the base relay.
 */
package com.cyratia.cyratia.deeplinkmassager

import com.cyratia.cyratia.base.navigation.team
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.views.Renderer
import com.cyratia.cyratia.navigation.ActivityDestination
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.navigation.archivedTeamChat
import com.cyratia.cyratia.navigation.conversation
import io.reactivex.Observable
import javax.inject.Inject

class DeeplinkMassagerRenderer @Inject constructor(
    private val router: Router,
) : Renderer<DeeplinkMassagerViewState>() {

    override fun getEventsObservable(): Observable<UiEvent> =
        relay

    override fun render(state: DeeplinkMassagerViewState) {
        if (state.teamId != null && !state.isUnifiedMessagingTeamChat.inProgress && !state.conversationId.inProgress) {
            val destination: Destination?

            if (state.isUnifiedMessagingTeamChat.item == true && state.conversationId.item != null) {
                destination = conversation(state.teamId, state.conversationId.item!!)
            } else if (state.roleId != null) {
                destination = archivedTeamChat(state.teamId, state.roleId)
            } else {
                destination = team()
            }

            // An activity destination first pops this screen with back() and then navigates; any
            // other non-null destination replaces the top entry in place.
            if (destination is ActivityDestination) {
                router.back()
                router.navigateTo(destination)
            } else if (destination != null) {
                router.replaceTop(destination)
            }
        }
    }

    override fun renderError(message: String?) {

    }
}
