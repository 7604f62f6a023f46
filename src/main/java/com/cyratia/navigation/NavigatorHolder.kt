/*
 * Holds a replaceable, nullable Navigator and accepts commands through executeCommand.
 */
package com.cyratia.navigation

interface NavigatorHolder {

    var navigator: Navigator?

    fun executeCommand(command: NavigationCommand)
}
