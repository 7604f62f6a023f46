/*
 * Serializable name and value pair, both of them required non-null strings.
 */
package com.cyratia.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class PostCollectionData(val name: String, val value: String)
