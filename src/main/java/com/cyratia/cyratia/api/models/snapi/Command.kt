/*
 * One command entry: rel, href and prompt strings plus its Data fields.
 */
package com.cyratia.cyratia.api.models.snapi

data class Command(
	val rel: String,
	val href: String,
	val prompt: String,
	val data: List<Data>
)
