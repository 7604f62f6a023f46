/*
 * Query describes a request form: its relation, URL and Data fields.
 */
package com.cyratia.cyratia.api.models.snapi

data class Query(
        val rel: String,
        val href: String,
        val data: List<Data>
)
