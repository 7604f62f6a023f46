/*
 * Converts push-device registrations between the ApnDevice model, its ApnDeviceData row and an
 * outgoing name/value template. Writing turns each Instant into epoch milliseconds and reading
 * turns them back through instant(), so the two functions work as a pair.
 */
package com.cyratia.shared.mapper

import com.cyratia.shared.core.mapper.DataMapper
import com.cyratia.shared.model.CollectionData
import com.cyratia.shared.model.PostCollectionData
import com.cyratia.shared.model.TemplateData
import com.cyratia.shared.model.apndevices.ApnDevice
import com.cyratia.shared.util.instant
import kotlinx.datetime.Instant
import shareddb.ApnDeviceData

object ApnDeviceMapper : DataMapper<ApnDeviceData, ApnDevice> {

    /**
     * Sends exactly two entries, token then app_version. A null appVersion becomes an empty
     * string, so the app_version entry is present even when the model has no version.
     */
    override fun ApnDevice.toTemplateData(): TemplateData<PostCollectionData> =
        TemplateData(
            template = CollectionData(
                data = listOf(
                    PostCollectionData(
                        name = "token",
                        value = token
                    ),
                    PostCollectionData(
                        name = "app_version",
                        value = appVersion ?: ""
                    )
                )
            )
        )

    /**
     * A syncedAt already on the model wins and syncedAtParam only fills a null, so re-saving a
     * loaded record keeps its first sync time. The other timestamps stay null when absent.
     */
    override fun ApnDevice.toDBData(syncedAtParam: Instant) =
        ApnDeviceData(
            objId = objId,
            type = type,
            userId = userId,
            token = token,
            appVersion = appVersion,
            lastRegisteredAt = lastRegisteredAt?.toEpochMilliseconds(),
            createdAt = createdAt?.toEpochMilliseconds(),
            updatedAt = updatedAt?.toEpochMilliseconds(),
            syncedAt = (syncedAt ?: syncedAtParam).toEpochMilliseconds()
        )

    override fun ApnDeviceData.toModelData() =
        ApnDevice(
            objId = objId,
            type = type,
            userId = userId,
            token = token,
            appVersion = appVersion,
            lastRegisteredAt = lastRegisteredAt?.instant(),
            createdAt = createdAt?.instant(),
            updatedAt = updatedAt?.instant(),
            syncedAt = syncedAt?.instant()
        )
}
