/*
 * Serializable wrapper that nests a CollectionData under the template field.
 */
package com.cyratia.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class TemplateData<DATA>(
    val template: CollectionData<DATA>
)
