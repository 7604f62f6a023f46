package com.cyratia.navigation

import android.net.Uri
import java.net.URLEncoder

private const val CYRATIA = "cyratia"
private const val CHAR_ENCODING_FOR_DEEP_LINKS = "UTF-8"

fun buildDeeplinkDestination(
        deeplink: String,
        parameters: Map<String, String?> = mapOf(),
        requestCode: Int? = null,
        useEncoding: Boolean = false
): DeeplinkDestination {
    val link = buildDeepLinkUriString(
            deeplink,
            parameters,
            emptyList(),
            useEncoding
    )
    return DeeplinkDestination(link, Uri.parse(link), requestCode)
}

fun buildDeepLinkUriString(
        host: String,
        queryParameters: Map<String, String?> = mapOf(),
        pathSegments: List<String> = emptyList(),
        useEncoding: Boolean
): String {
    var builder = "$CYRATIA://$host"
    pathSegments.apply {
        val lastIndex = this.size
        if (this.isNotEmpty()) builder += "/"
        this.forEachIndexed { index, path ->
            builder += path
            if (index != lastIndex - 1) {
                builder += "/"
            }
        }
    }

    // Parameters with null values are dropped, and ? is added only if any parameters remain.
    val queryParameterList = queryParameters
            .mapNotNull { (key, value) -> value?.let { key to it } }

    if (queryParameterList.isNotEmpty()) {
        builder += "?"
    }

    queryParameterList.apply {
        val lastIndex = this.size - 1
        this.forEachIndexed { index, arg ->
            builder += "${encodeIf(arg.first, useEncoding)}=${encodeIf(arg.second, useEncoding)}"
            if (index != lastIndex) {
                builder += "&"
            }
        }
    }

    return builder
}

private fun encodeIf(stringToEncode: String, shouldEncode: Boolean) =
        if (shouldEncode) encode(stringToEncode) else stringToEncode

/**
 * URLEncoder uses form encoding, so a space becomes + rather than %20.
 */
private fun encode(stringToEncode: String) =
        URLEncoder.encode(stringToEncode, CHAR_ENCODING_FOR_DEEP_LINKS)
