/*
 * Implements Router by wrapping each call in a NavigationCommand subtype and passing it to the
 * NavigatorHolder created with the router. navigateTo becomes Forward, back becomes Back with the
 * optional NavigationResult, backTo becomes BackTo, replace becomes ReplaceTop, and newRoot
 * becomes NewRoot. command passes its argument through unchanged.
 */
package com.cyratia.navigation

import com.cyratia.navigation.NavigationCommand.Back
import com.cyratia.navigation.NavigationCommand.BackTo
import com.cyratia.navigation.NavigationCommand.Forward
import com.cyratia.navigation.NavigationCommand.NewRoot
import com.cyratia.navigation.NavigationCommand.ReplaceTop

class RouterImpl : Router {

    /**
     * Created once per RouterImpl and never reassigned, so every command from this router goes to
     * the same NavigationCommandBuffer.
     */
    override val navigatorHolder: NavigatorHolder = NavigationCommandBuffer()

    override fun navigateTo(destination: Destination) {
        navigatorHolder.executeCommand(Forward(destination))
    }

    override fun back(navigationResult: NavigationResult?) {
        navigatorHolder.executeCommand(Back(navigationResult))
    }

    override fun backTo(destination: Destination) {
        navigatorHolder.executeCommand(BackTo(destination))
    }

    override fun replace(destination: Destination) {
        navigatorHolder.executeCommand(ReplaceTop(destination))
    }

    override fun command(command: NavigationCommand) {
        navigatorHolder.executeCommand(command)
    }

    override fun newRoot(destination: Destination) {
        navigatorHolder.executeCommand(NewRoot(destination))
    }
}
