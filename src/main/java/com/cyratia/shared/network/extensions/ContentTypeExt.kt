/*
 * Adds a Ktor content type, application/prs.snapi+json_objects, under ContentType.Application.
 */
package com.cyratia.shared.network.extensions

import io.ktor.http.ContentType

val ContentType.Application.SnapiObject: ContentType
    get() = ContentType(
        contentType = "application",
        contentSubtype = "prs.snapi+json_objects"
    )
