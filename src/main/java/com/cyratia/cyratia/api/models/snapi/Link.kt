/*
 * Link pairs a relation name with its target URL, matched by rel.
 */
package com.cyratia.cyratia.api.models.snapi

data class Link(val rel: String, val href: String)
