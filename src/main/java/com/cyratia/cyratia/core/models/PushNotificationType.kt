/*
 * Lists push notification kinds. getByName matches names regardless of case and returns null for
 * null or unknown input.
 */
package com.cyratia.cyratia.core.models

import java.util.Locale

enum class PushNotificationType {
    SCHEDULE,
    REGISTRATION_INSURANCE,
    ROSTER,
    MORE,
    ;

    companion object {
        fun getByName(name: String?): PushNotificationType? {
            return values().firstOrNull { it.name.lowercase(Locale.getDefault()) == name?.lowercase(Locale.getDefault()) }
        }
    }
}
