package com.cyratia.core.surfingpandas

import com.cyratia.cyratia.navigation.Router

/**
 * Navigation layer, backed by a [Router].
 */
abstract class SurfingPandaNavigation(
    protected val router: Router,
)
