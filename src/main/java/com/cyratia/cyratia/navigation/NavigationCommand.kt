/*
 * Defines the closed set of navigation commands. Every variant except Back carries a non-null
 * Destination, Forward may also carry animations, and Back may carry a result.
 */
package com.cyratia.cyratia.navigation

sealed class NavigationCommand(open val destination: Destination? = null) {

    class NewRoot(override val destination: Destination) : NavigationCommand(destination)

    class Forward constructor(
        override val destination: Destination,
        val animations: NavigationAnimations? = null
    ) : NavigationCommand(destination)

    class BackTo( override val destination: Destination) : NavigationCommand(destination)

    class ReplaceTop( override val destination: Destination) : NavigationCommand(destination)

    class Back(val result: NavigationResult? = null) : NavigationCommand()

    /**
     * A Back command prints as Back(null) because it passes no destination to the base class.
     */
    override fun toString(): String {
        return "${this.javaClass.simpleName}($destination)"
    }
}
