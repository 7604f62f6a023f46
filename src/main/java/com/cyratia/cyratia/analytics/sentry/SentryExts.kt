/*
 * Sets each map entry as a tag on a Sentry span.
 */
package com.cyratia.cyratia.analytics.sentry

import io.sentry.ISpan

fun ISpan.setTags(tags: Map<String, String?>) {
    tags.forEach { tag -> setTag(tag.key, tag.value) }
}
