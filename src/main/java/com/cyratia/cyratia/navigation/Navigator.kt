/*
 * Contract for an object that carries out a NavigationCommand passed to execute.
 */
package com.cyratia.cyratia.navigation

interface Navigator {
    fun execute(command: NavigationCommand)
}
