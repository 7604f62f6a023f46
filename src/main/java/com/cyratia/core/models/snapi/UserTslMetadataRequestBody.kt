@file:JvmName("UserTslMetadataKt")

package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody

import okhttp3.RequestBody

/**
 * Generate a [RequestBody] from a [UserTslMetadata].
 *
 * @return [RequestBody] containing json of [UserTslMetadata].
 */
fun UserTslMetadata.toRequestBody(): RequestBody = Template(listOf(
        Data("id", id),
        Data("user_id", userId),
        Data("metadata", metadata)
)).toRequestBody()
