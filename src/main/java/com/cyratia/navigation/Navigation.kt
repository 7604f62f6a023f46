/*
 * Entry point that builds a RouterImpl and exposes its router and holder.
 */
package com.cyratia.navigation

class Navigation private constructor(val router: Router) {

    val navigatorHolder: NavigatorHolder = router.navigatorHolder

    companion object {
        fun create(): Navigation = Navigation(RouterImpl())
    }
}
