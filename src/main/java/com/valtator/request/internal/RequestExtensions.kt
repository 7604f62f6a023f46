/*
 * Derives facts from a request's first impression, namely how many creative kinds it carries and
 * whether its banner has interstitial dimensions. It uses those facts to refine the declared ad
 * unit type.
 */
package com.valtator.request.internal

import com.valtator.openrtb.request.Banner
import com.valtator.openrtb.request.EID
import com.valtator.openrtb.request.Format
import com.valtator.request.NimbusRequest

internal val globalExtendedIds = mutableSetOf<EID>()

/**
 * Only imp[0] is inspected, so an empty impression list throws; a banner plus a video gives 2.
 */
internal val NimbusRequest.creativeCount: Int get() = with(request.imp[0]) {
    var creativeCount = 0
    if (banner != null) creativeCount += 1
    if (video != null) creativeCount += 1
    if (native != null) creativeCount += 1
    creativeCount
}

internal val NimbusRequest.isBannerInterstitial: Boolean get() {
    val banner = request.imp[0].banner ?: return false
    return banner.matchesFormat(Format.INTERSTITIAL_PORT) || banner.matchesFormat(Format.INTERSTITIAL_LAND)
}

internal fun Banner.matchesFormat(format: Format) = w == format.w && h == format.h

/**
 * @return the best guessed [AdUnitType] for this [NimbusRequest]
 */
public val NimbusRequest.bestGuessAdUnitType: AdUnitType get() = when {
    // Inline with two or more creative kinds becomes Dynamic; Unknown with only an
    // interstitial-sized banner becomes Interstitial; anything else is returned unchanged.
    adUnitType == AdUnitType.Inline && creativeCount >= 2 -> AdUnitType.Dynamic
    adUnitType == AdUnitType.Unknown && creativeCount == 1 && isBannerInterstitial -> AdUnitType.Interstitial
    else -> adUnitType
}
