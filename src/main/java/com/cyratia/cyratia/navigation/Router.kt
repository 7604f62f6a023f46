/*
 * Each method wraps its arguments in one NavigationCommand type and hands it to command, which
 * forwards it to navigatorHolder. As a @Singleton, one Router and its holder are shared within an
 * injection component, and a Navigator is attached by setting navigatorHolder.navigator.
 */
package com.cyratia.cyratia.navigation

import com.cyratia.cyratia.navigation.NavigationCommand.Back
import com.cyratia.cyratia.navigation.NavigationCommand.BackTo
import com.cyratia.cyratia.navigation.NavigationCommand.Forward
import com.cyratia.cyratia.navigation.NavigationCommand.NewRoot
import com.cyratia.cyratia.navigation.NavigationCommand.ReplaceTop
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Router @Inject constructor() {

    /**
     * Built as a NavigationCommandBuffer but typed as NavigatorHolder, so callers see only
     * navigator and executeCommand.
     */
    val navigatorHolder: NavigatorHolder = NavigationCommandBuffer()

    fun navigateTo(destination: Destination, animations: NavigationAnimations? = null) {
        command(Forward(destination, animations))
    }

    fun back(navigationResult: NavigationResult? = null) {
        command(Back(navigationResult))
    }

    fun backTo(destination: Destination) {
        command(BackTo(destination))
    }

    fun newRoot(destination: Destination) {
        command(NewRoot(destination))
    }

    fun replaceTop(destination: Destination) {
        command(ReplaceTop(destination))
    }

    /**
     * Public, so any NavigationCommand, not only the five built above, is sent the same way.
     */
    fun command(command: NavigationCommand) {
        navigatorHolder.executeCommand(command)
    }
}
