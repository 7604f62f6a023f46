/*
 * Serializable wrapper that holds a list of items under the data field.
 */
package com.cyratia.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class CollectionData<Data>(
    val data: List<Data>
)
