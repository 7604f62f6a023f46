/*
 * One command with a relation, a target href, a prompt and data fields.
 */
package com.cyratia.api.models.snapi

data class Command (
    val rel: String,
    val href: String,
    val prompt: String,
    val data: List<Data>
)
