package com.cyratia.cyratia.navigation

import android.net.Uri
import java.net.URLEncoder

private const val CYRATIA = "cyratia"

private const val CHAR_ENCODING_FOR_DEEP_LINKS = "UTF-8"

fun buildDeeplinkDestination(
    host: String,
    queryParameters: Map<String, String?> = emptyMap(),
    requestCode: Int? = null,
    useEncoding: Boolean = false,
): DeeplinkDestination {
    val uriString = buildDeepLinkUriString(host, queryParameters, useEncoding = useEncoding)
    return DeeplinkDestination(uriString, Uri.parse(uriString), requestCode)
}

fun buildDeepLinkUriString(
    host: String,
    queryParameters: Map<String, String?> = emptyMap(),
    pathSegments: List<String> = emptyList(),
    useEncoding: Boolean,
): String {
    var uriString = "$CYRATIA://$host"
    val lastPathIdx = pathSegments.size
    pathSegments.takeIf { it.isNotEmpty() }?.let {
        uriString += "/"
    }
    pathSegments.forEachIndexed { index, value ->
        uriString += value
        if (index != lastPathIdx - 1) {
            uriString += "/"
        }
    }

    // Entries with null values are dropped before the ? is added, so a map holding only nulls
    // yields no query part at all.
    val queryParams = queryParameters
        .mapNotNull { (key, value) -> value?.let { key to value } }
        .toList()

    if (queryParams.isNotEmpty()) {
        uriString += "?"
    }

    queryParams.forEachIndexed { index, (key, value) ->
        val encodedKey = key.encodeIf(useEncoding)
        val encodedValue = value.encodeIf(useEncoding)

        uriString += "$encodedKey=$encodedValue"
        if (index != queryParams.size - 1) {
            uriString += "&"
        }
    }

    return uriString
}

/**
 * When enabled, URLEncoder form-encodes keys and values as UTF-8, so a space becomes +; otherwise
 * keys and values are appended unchanged.
 */
private fun String.encodeIf(shouldEncode: Boolean): String =
    if (shouldEncode) this.encode() else this

private fun String.encode(): String =
    URLEncoder.encode(this, CHAR_ENCODING_FOR_DEEP_LINKS)
