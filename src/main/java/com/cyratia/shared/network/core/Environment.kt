/*
 * Picks which deployment BaseUrlFactory targets, together with the Service.
 */
package com.cyratia.shared.network.core

enum class Environment {
    STAGING,
    PRODUCTION
}
