/*
 * Holds a replaceable, possibly null Navigator and accepts commands through executeCommand.
 */
package com.cyratia.cyratia.navigation

interface NavigatorHolder {

    var navigator: Navigator?

    fun executeCommand(command: NavigationCommand)
}
