/*
 * Single entry point that takes a NavigationCommand and carries it out.
 */
package com.cyratia.navigation

interface Navigator {

    fun execute(command: NavigationCommand)
}
