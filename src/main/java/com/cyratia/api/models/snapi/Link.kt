/*
 * One link: a relation name and its target href.
 */
package com.cyratia.api.models.snapi

data class Link(
    val rel: String,
    val href: String
)
