/*
 * Pairs a rel and href string with a list of Data records.
 */
package com.cyratia.api.models.snapi

data class Query(
    val rel: String,
    val href: String,
    val data: List<Data>
)
