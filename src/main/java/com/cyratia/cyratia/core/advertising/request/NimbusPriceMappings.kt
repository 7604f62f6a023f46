package com.cyratia.cyratia.core.advertising.request

import com.valtator.lineitem.LinearPriceGranularity
import com.valtator.lineitem.LinearPriceMapping

/**
 * Bounds and steps are in cents: $5.05–$20.00 in $0.05 steps, then $20.50–$50.00 in $0.50 steps.
 */
val bannerPriceMapping =
    LinearPriceMapping(
        // for prices from $0 to $5.00, round to the nearest $0.01
        LinearPriceGranularity(0, 500, 1),
        LinearPriceGranularity(505, 2000, 5),
        LinearPriceGranularity(2050, 5000, 50)
    )

/**
 * Interstitials use $0.05 steps to $15.00, then $0.10 to $25.00.
 */
val interstitialPriceMapping =
    LinearPriceMapping(
        // for prices from $0 to $5.00, round to the nearest $0.01
        LinearPriceGranularity(0, 500, 1),
        LinearPriceGranularity(500, 1500, 5),
        LinearPriceGranularity(1510, 2500, 10),
        LinearPriceGranularity(2550, 5000, 50)
    )
