/*
 * Maps a user's privacy opt-in record between the PrivacySettings model and its
 * PrivacySettingsData row, field for field.
 */
package com.cyratia.shared.mapper

import com.cyratia.shared.core.mapper.DataMapper
import com.cyratia.shared.model.ppid.PrivacySettings
import com.cyratia.shared.util.bool
import com.cyratia.shared.util.instant
import com.cyratia.shared.util.long
import kotlinx.datetime.Instant
import shareddb.PrivacySettingsData

object PrivacySettingsMapper : DataMapper<PrivacySettingsData, PrivacySettings> {

    /**
     * Opt-in and opt-out times and the acting user ids are separate columns written as given, so
     * both sides may be set at once. A null optedIn is stored as null rather than as a converted
     * value. Only syncedAt is always filled, from syncedAtParam when the model has none.
     */
    override fun PrivacySettings.toDBData(syncedAtParam: Instant) =
        PrivacySettingsData(
            objId = objId,
            createdAt = createdAt?.toEpochMilliseconds(),
            optedIn = optedIn?.long(),
            optedInAt = optedInAt?.toEpochMilliseconds(),
            optedInByUserId = optedInByUserId,
            optedOutAt = optedOutAt?.toEpochMilliseconds(),
            optedOutByUserId = optedOutByUserId,
            updatedAt = updatedAt?.toEpochMilliseconds(),
            syncedAt = (syncedAt ?: syncedAtParam).toEpochMilliseconds(),
            userId = userId
        )

    /**
     * Each epoch-millisecond column returns through instant(), and null columns stay null.
     */
    override fun PrivacySettingsData.toModelData() =
        PrivacySettings(
            objId = objId,
            createdAt = createdAt?.instant(),
            optedIn = optedIn?.bool(),
            optedInAt = optedInAt?.instant(),
            optedInByUserId = optedInByUserId,
            optedOutAt = optedOutAt?.instant(),
            optedOutByUserId = optedOutByUserId,
            updatedAt = updatedAt?.instant(),
            syncedAt = syncedAt?.instant(),
            userId = userId
        )
}
