/*
 * Wraps a Collection under the top-level JSON key collection.
 */
package com.cyratia.api.models.snapi

data class CJCollection (
    val collection: Collection
)
