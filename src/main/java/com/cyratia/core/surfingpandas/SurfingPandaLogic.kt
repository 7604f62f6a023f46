package com.cyratia.core.surfingpandas

/**
 * Logic layer used by a [SurfingPandaViewModel].
 */
interface SurfingPandaLogic
