/*
 * Sends each command straight to the attached navigator, or queues it in order while no navigator
 * is attached. Setting a navigator drains the queue first-in first-out.
 */
package com.cyratia.navigation

import java.util.LinkedList
import java.util.Queue

class NavigationCommandBuffer : NavigatorHolder {
    // Commands issued while no navigator is attached wait here
    private val queue: Queue<NavigationCommand> = LinkedList()

    override var navigator: Navigator? = null
        set(value) {
            field = value
            // navigator is checked again on every pass, so if executing a command clears it,
            // draining stops and the remaining commands stay queued.
            while (queue.isNotEmpty() && navigator != null) {
                executeCommand(queue.poll())
            }
        }

    override fun executeCommand(command: NavigationCommand) {
        navigator?.execute(command) ?: queue.add(command)
    }
}
