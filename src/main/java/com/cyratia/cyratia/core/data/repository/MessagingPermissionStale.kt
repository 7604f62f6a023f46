/*
 * Exposes the messaging permission entity's staleness check by delegating to isStale.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.MessagingPermissionEntity

internal fun MessagingPermissionEntity.isMessagingPermissionStale(): Boolean = isStale()
