/*
 * Contract for two-way conversion between API Items/Templates and a model type.
 */
package com.cyratia.core.data.mapper

import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template

interface SnapiMapper<T: Any> {
    fun fromItem(item: Item): T
    fun toTemplate(obj: T): Template
}
