/*
 * Names the backend whose base URL BaseUrlFactory builds for each environment.
 */
package com.cyratia.shared.network.core

enum class Service {
    AUTH,
    SNAPI,
    HOYLE,
    WEBAUTH,
    SNAPILEGACY,
    MOBILE_API
}
