/*
 * Top-level wrapper that holds exactly one Collection under its collection property.
 */
package com.cyratia.cyratia.api.models.snapi

data class CJCollection(val collection: Collection)
