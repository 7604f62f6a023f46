package com.cyratia.navigation

interface Router {

    /**
     * Commands from every method below go through this holder.
     */
    val navigatorHolder: NavigatorHolder

    /**
     * [navigateTo] a new [Destination] and add previous [Destination] to the backstack.
     */
    fun navigateTo(destination: Destination)

    /**
     * A navigation that pops the current [Destination] off the backstack or closes the screen.
     */
    fun back(navigationResult: NavigationResult? = null)

    /**
     * Navigate backwards previous [Destination] off the backstack or closes the screen.
     */
    fun backTo(destination: Destination)

    /**
     * Pops the current [Destination] and adds the new [Destination] to the backstack.
     */
    fun replace(destination: Destination)

    /**
     * Executes the given [NavigationCommand].
     */
    fun command(command: NavigationCommand)

    /**
     * Makes the given [Destination] the new root of navigation.
     */
    fun newRoot(destination: Destination)
}
