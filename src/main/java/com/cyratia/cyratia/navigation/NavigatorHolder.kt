package com.cyratia.cyratia.navigation

interface NavigatorHolder {

    /**
     * Accepts null, so the current navigator can be detached.
     */
    fun setNavigator(navigator: Navigator?)

    fun getNavigator(): Navigator?

    fun executeCommand(command: NavigationCommand)
}
