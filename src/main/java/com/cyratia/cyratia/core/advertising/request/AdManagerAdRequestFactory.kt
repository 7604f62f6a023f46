package com.cyratia.cyratia.core.advertising.request

import androidx.core.os.bundleOf
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Factory for constructing DFP [AdManagerAdRequest] type object.
 */
object AdManagerAdRequestFactory {

    /**
     * Passed to setHttpTimeoutMillis on every builder this factory makes; 10_000 ms is 10 seconds.
     */
    private const val AD_REQUEST_TIMEOUT_MS = 10_000

    /**
     * Calls [createBuilder] with all given params; then builds and returns the resulting request.
     *
     * @param contentUrl Deep link of the content
     */
    fun create(
        contentUrl: String?,
        targetingParams: Map<String, String>,
        correlator: String? = null,
        ppid: String? = null,
    ): AdManagerAdRequest {
        // Use createBuilder instead when more builder settings are needed before building.
        return createBuilder(contentUrl, targetingParams, correlator, ppid).build()
    }

    /**
     * Creates a new builder with a 10-second request timeout, and appends a non-null [contentUrl] as this
     * request's Content URL. Also sets PPID (a.k.a. publisher-provided identifier) and CORRELATOR
     * if they are provided. CUSTOM_TARGETING parameters are set in each key/value pair.
     *
     * @param contentUrl Deep link of the content
     * @param targetingParams Map of all string string pairs
     * @param correlator Correlator passed to the AdMob adapter as a network extra
     * @param ppid Publisher-provided identifier
     */
    fun createBuilder(
        contentUrl: String? = null,
        targetingParams: Map<String, String> = emptyMap(),
        correlator: String? = null,
        ppid: String? = null,
    ): AdManagerAdRequest.Builder {
        return AdManagerAdRequest.Builder()
            .setHttpTimeoutMillis(AD_REQUEST_TIMEOUT_MS)
            .apply {
                contentUrl?.let { contentUrl ->
                    setContentUrl(contentUrl)
                }

                // Each map entry becomes one custom targeting key; an empty map adds none.
                targetingParams.forEach { (key, value) ->
                    addCustomTargeting(key, value)
                }

                // The correlator is not a builder field. It is sent only as an AdMob adapter
                // network extra under the key "correlator", and a null value adds no extras
                // bundle.
                correlator?.let {
                    val correlatorExtra = bundleOf("correlator" to correlator)
                    addNetworkExtrasBundle(AdMobAdapter::class.java, correlatorExtra)
                }

                // When null, no publisher-provided identifier is set on the request.
                ppid?.let {
                    setPublisherProvidedId(ppid)
                }
            }
    }
}
