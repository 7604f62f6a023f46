/*
 * Exposes the injected Router as a singleton, together with the NavigatorHolder read from that
 * router at construction.
 */
package com.cyratia.cyratia.navigation

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Navigation @Inject constructor(router: Router) {

    val router: Router
    val navigatorHolder: NavigatorHolder

    init {
        this.router = router
        navigatorHolder = router.navigatorHolder
    }

}
