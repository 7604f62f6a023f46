/*
 * Holds navigation commands until a Navigator is attached and then replays them in arrival order.
 * While a navigator is present, commands run immediately.
 */
package com.cyratia.cyratia.navigation

import java.util.LinkedList
import java.util.Queue

class NavigationCommandBuffer : NavigatorHolder {

    private val queue: Queue<NavigationCommand> = LinkedList()
    override var navigator: Navigator? = null
        set(value) {
            field = value
            // The navigator is rechecked on each pass because a replayed command could clear it;
            // any remaining commands stay queued for the next assignment.
            while (!queue.isEmpty() && navigator != null) {
                executeCommand(queue.poll())
            }
        }

    override fun executeCommand(command: NavigationCommand) {
        if (navigator != null) {
            navigator?.execute(command)
        } else {
            queue.add(command)
        }
    }


}
