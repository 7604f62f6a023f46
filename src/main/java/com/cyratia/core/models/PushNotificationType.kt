package com.cyratia.core.models

/**
 * Represent the different types of push notification.
 */
enum class PushNotificationType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal values.
     */
    SCHEDULE,
    ROSTER
}
