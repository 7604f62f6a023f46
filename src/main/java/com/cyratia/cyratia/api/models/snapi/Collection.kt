/*
 * Models one collection document: the required metadata strings, template and page_info, with
 * data, links, queries and commands defaulting to empty lists and items defaulting to null.
 */
package com.cyratia.cyratia.api.models.snapi

/**
 * items is the only nullable list, so callers must treat null apart from an empty list.
 */
data class Collection(
	val version: String,          // required
	val href: String,             // required
	val rel: String,              // required
	val prompt: String,           // required
	val template: Template,       // required

	val data: List<Data> = emptyList(),  // optional
	val links: List<Link> = emptyList(), // optional
	val queries: List<Query> = emptyList(),          // optional
	val commands: List<Command> = emptyList(),

	val items: List<Item>? = null,       // optional
	val page_info: PageInfo        // required
)
