/*
 * Turns a UserTslMetadata into a request body of id, user_id and metadata fields; Java callers
 * reach it through the UserTslMetadataKt class.
 */
@file:JvmName("UserTslMetadataKt")

package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.Template
import com.cyratia.cyratia.api.utils.toRequestBody

import okhttp3.RequestBody

fun UserTslMetadata.toRequestBody(): RequestBody = Template(
    listOf(
        Data("id", id),
        Data("user_id", userId),
        Data("metadata", metadata)
    )
).toRequestBody()
