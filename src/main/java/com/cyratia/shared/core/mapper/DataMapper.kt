/*
 * Declares two-way conversion between a database type and a model type as extension functions.
 */
package com.cyratia.shared.core.mapper

import com.cyratia.shared.core.extensions.now
import com.cyratia.shared.model.CollectionData
import com.cyratia.shared.model.PostCollectionData
import com.cyratia.shared.model.TemplateData

import kotlinx.datetime.Instant

interface DataMapper<DBDataType, ModelDataType> {
    fun ModelDataType.toDBData(syncedAtParam: Instant = Instant.now): DBDataType
    fun DBDataType.toModelData(): ModelDataType
    /**
     * The default yields a template around an empty collection, so implementers may skip
     * overriding it.
     */
    fun ModelDataType.toTemplateData(): TemplateData<PostCollectionData> = TemplateData(CollectionData(emptyList()))
}
