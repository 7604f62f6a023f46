/*
 * A closed set of navigation commands. Four of them require a Destination, which they supply by
 * overriding the base property. Back carries only an optional result and leaves destination null.
 * toString prints the command's simple class name followed by its destination.
 */
package com.cyratia.navigation

sealed class NavigationCommand(open val destination: Destination? = null) {
    override fun toString(): String {
        return this::class.java.simpleName + "($destination)"
    }

    class Forward(override val destination: Destination) :
        NavigationCommand(destination)

    class ReplaceTop(override val destination: Destination) :
        NavigationCommand(destination)

    class Back(val result: NavigationResult? = null) : NavigationCommand()
    class BackTo(override val destination: Destination) :
        NavigationCommand(destination)

    class NewRoot(override val destination: Destination) :
        NavigationCommand(destination)
}
